/*
 * Sets up each bookmark row holder: a root click listener reports the holder's item to
 * clickHandler, and binding goes to BookmarkItemBinder.
 */
package bookmarks

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWeb3SearchBookmarkBinding
import ui.listing.ImageTitleItem

internal class BookmarkAdapterDelegate(
    private val clickHandler: (ImageTitleItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<ImageTitleItem, ItemWeb3SearchBookmarkBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ImageTitleItem, ItemWeb3SearchBookmarkBinding>) {
        // Set item click listener
        holder.binding.root.setOnClickListener {
            // holder.item is read at click time, so a recycled row reports whatever item it last
            // bound.
            clickHandler.invoke(holder.item)
        }
        holder.bind(BookmarkItemBinder(holder))
    }
}
