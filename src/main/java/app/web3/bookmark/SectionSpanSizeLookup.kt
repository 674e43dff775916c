/*
 * Gives image tiles one span, and every other row or an empty position four spans, so tiles sit
 * four to a row.
 */
package app.web3.bookmark

import androidx.recyclerview.widget.GridLayoutManager
import ui.listing.ImageTitleItem

class SectionSpanSizeLookup(val adapter: Web3SectionAdapter) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val item = adapter.items.getOrNull(position) ?: return 4
        return if (item is ImageTitleItem) 1 else 4
    }
}
