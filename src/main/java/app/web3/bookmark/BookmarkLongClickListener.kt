package app.web3.bookmark

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWeb3BookmarkNewBinding
import popup.ActionMenuItem
import popup.OptionsMenuPopup
import ui.listing.ImageTitleItem

class BookmarkLongClickListener(
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<ImageTitleItem, ItemWeb3BookmarkNewBinding>,
    private val items: List<ActionMenuItem>,
    private val listener: Web3CatalogListener,
) : View.OnLongClickListener {
    /**
     * Shows the options popup for the long-pressed item and always consumes the event.
     */
    override fun onLongClick(view: View): Boolean {
        // Popup gravity depends on the item's column in a four-wide grid, so it opens toward
        // the inside of the screen. Sections and headers above shift the adapter position, so the
        // column is the grid's span index.
        val parameter = when ((view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex) {
            0 -> Gravity.START
            3 -> Gravity.END
            else -> Gravity.CENTER
        }
        listener.onCatalogItemSelected(
            OptionsMenuPopup(
                anchorView = adapterDelegate.binding.root,
                items = items,
                gravity = parameter
            ) {
                // Option indexes must match the order of the menu items passed in; any other index
                // does nothing.
                when (it) {
                    0 -> listener.onItemHidden(adapterDelegate.item)
                    1 -> listener.onBookmarkToggled(adapterDelegate.item)
                    2 -> listener.onItemShared(adapterDelegate.item)
                    3 -> listener.onItemPinned(adapterDelegate.item)
                }
            }
        )
        return true
    }
}
