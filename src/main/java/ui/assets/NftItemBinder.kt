package ui.assets

import app.nft2.BelneTiaItem
import app.ui.adapter.StickyHeaderHelper
import com.google.android.gms.internal.measurement.f5_2

// Binds NFT collection items into the sticky header view of the tab.
internal class NftItemBinder(private val tab: AssetsTabHolder) : StickyHeaderHelper.StickyHeaderCallback {
    /**
     * Any BelneTiaItem can act as the header, whatever its position.
     */
    override fun isHeader(item: Any): Boolean = item is BelneTiaItem

    override fun isSticky(item: Any?): Boolean {
        if (item is BelneTiaItem) {
            // Binds the item into the header view as a side effect of the check, so the header
            // shows the item last found sticky.
            f5_2.c(tab.collectionBinding, item)
            return true
        }
        return false
    }
}
