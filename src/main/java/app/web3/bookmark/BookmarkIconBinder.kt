/*
 * Binds one bookmark row: it sets the title text, shows a letter drawable built from the title,
 * and then asks setImage to load the item's image with that same drawable as the placeholder.
 */
package app.web3.bookmark

import app.common.ext.setImage
import io.lanrerex.android.databinding.ItemWeb3BookmarkNewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.listing.ImageTitleItem

class BookmarkIconBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ImageTitleItem, ItemWeb3BookmarkNewBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>): Unit = with(holder) {
        binding.bookmarkName.text = item.title
        val letterDrawable = LetterDrawable(context, item.title)
        // The letter drawable is set directly, so the icon shows it even before setImage runs.
        binding.bookmarkIcon.setImageDrawable(letterDrawable)
        binding.bookmarkIcon.setImage(
            image = item.image,
            placeholder = letterDrawable)
    }
}
