/*
 * Fills a bookmark row on every bind. A letter drawable built from the title is shown at once and
 * also serves as the placeholder while setImage loads item.image.
 */
package bookmarks

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.web3.bookmark.LetterDrawable
import app.common.ext.isHttpUrl
import app.common.ext.setImage
import io.lanrerex.android.databinding.ItemWeb3SearchBookmarkBinding
import ui.listing.ImageTitleItem

internal class BookmarkItemBinder(
    private val adapter: AdapterDelegateViewBindingViewHolder<ImageTitleItem, ItemWeb3SearchBookmarkBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Payloads are ignored, so a partial rebind repeats the full bind.
        adapter.onBindImageTitle()
    }
}

private fun AdapterDelegateViewBindingViewHolder<ImageTitleItem, ItemWeb3SearchBookmarkBinding>.onBindImageTitle() {
    val letterDrawable = LetterDrawable(context, item.title)
    val item = item
    binding.image.setImageDrawable(letterDrawable)
    binding.image.setImage(
        image = item.image,
        placeholder = letterDrawable
    )
    binding.title.text = item.title
    binding.subtitle.text = item.subtitle?.let { (if (it.isHttpUrl()) it else "http://$it").trim('/') }
}
