/*
 * Handles a click according to kind. Kind 0 treats target as a TokenValueView and payload as its
 * title data; any other value treats them as an AssetsTabHolder and its callback. The kind must
 * match the objects passed in, or the casts throw ClassCastException.
 */
package app.progress

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nft2.BelneTiaItem
import io.lanrerex.android.design.TokenValueView
import ui.assets.AssetsTabHolder
import ui.cells.TokenValueCell

class ItemClickDispatcher(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as TokenValueView).apply {
                    val data = (payload as TokenValueCell.Title)
                    // Nothing happens unless a listener is set and the title has an actionId.
                    iconEndClickListener?.let { listener ->
                        data.actionId?.let { listener(it) }
                    }
                }
            }
            else -> {
                (target as AssetsTabHolder).apply {
                    val data = (payload as AssetsTabHolder.AssetsTabCallback)
                    // Finds the item under the pinned header in the adapter's current list and
                    // reports it only if it is a BelneTiaItem; NO_POSITION skips the lookup.
                    pinnedHeader.position.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                        val item = adapter.differ.currentList[position]
                        if (item is BelneTiaItem) data.onCollectionClick(item)
                    }
                }
            }
        }
    }
}
