/*
 * On every layout of the observed header view, its height is stored in the scroll controller and
 * applied as the top margin of both empty views and the two supplied views, so they all sit below
 * the header.
 */
package history3

import android.view.View
import app.common.ext.setMarginsWithDefaults
import io.lanrerex.android.feature.history.impl.list.HistoryListFragment

class HistoryListLayoutListener(
    private val fragment: HistoryListFragment,
    private val firstView: View,
    private val secondView: View
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        fragment.scrollController.headerState.height = v.height
        // Decorations are invalidated after the height is stored, so their offsets are recomputed
        // with the new header height. This runs on each layout even if the height did not change.
        fragment.binding.recyclerViewLayout.recyclerView.invalidateItemDecorations()
        fragment.listEmptyView.setMarginsWithDefaults(top = v.height)
        fragment.searchEmptyView.setMarginsWithDefaults(top = v.height)
        firstView.setMarginsWithDefaults(top = v.height)
        secondView.setMarginsWithDefaults(top = v.height)
    }
}
