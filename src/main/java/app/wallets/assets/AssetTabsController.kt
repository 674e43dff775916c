/*
 * Drives the asset tab header together with a ViewPager2 of asset lists, and remembers position so
 * a later TabsCommitTask can restore it. selectedKey follows the current page's key. selectedIndex
 * carries the current page's first visible row from detach to the next commit.
 */
package app.wallets.assets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.assets.tabs.AssetTabItem
import app.assets.tabs.SmoothScrollPayload
import app.picker.tabs.TabHeaderController
import app.util.ViewPagerUtils
import io.lanrerex.android.databinding.TabAssetsBinding

class AssetTabsController(
    itemEvents: AssetsEventHandler
) : TabHeaderController<AssetTabItem, AssetsViewHolder<*>>(itemEvents) {

    val adapter3 = AssetsAdapter(itemEvents)

    /**
     * -1 means no saved row is waiting to be restored.
     */
    var selectedIndex = -1

    var selectedKey: String = ""

    override fun attach(view: RecyclerView, pager: ViewPager2) {
        super.attach(view, pager)
        pager.adapter = adapter3
        ViewPagerUtils.recyclerView(pager).itemAnimator = null
        ViewPagerUtils.recyclerView(pager).isNestedScrollingEnabled = false
    }

    override fun detach() {
        val pagerIndex = viewPager?.currentItem ?: 0
        // Assumes every page binds TabAssetsBinding with a LinearLayoutManager. A page without a
        // live holder records row 0. The row is captured before super.detach() runs.
        val viewHolder = adapter3.viewHolders[pagerIndex]
        var firstVisiblePosition = 0
        if (viewHolder != null) {
            firstVisiblePosition =
                ((viewHolder.binding as TabAssetsBinding).recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
        }
        selectedIndex = firstVisiblePosition
        super.detach()
    }

    override fun smoothScrollHeader(smooth: Boolean) {
        viewPager?.let { pager ->
            adapter3.notifyItemChanged(pager.currentItem, SmoothScrollPayload(smooth))
        }
    }

    override fun setCurrentPosition(position: Int) {
        currentPosition = position
        // An out-of-range position clears the key to an empty string, for example 5 with three
        // pages, or -1.
        selectedKey = if (position in 0 until adapter3.itemCount) {
            adapter3.getItem(position).key
        } else {
            ""
        }
    }
}
