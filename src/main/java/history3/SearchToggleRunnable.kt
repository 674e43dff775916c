/*
 * Enters or leaves search mode. Active search locks scrolling and starts an empty query, while
 * leaving passes null.
 */
package history3

import io.lanrerex.android.feature.history.impl.list.HistoryListFragment

class SearchToggleRunnable(
    private val fragment: HistoryListFragment,
    private val setActiveCheck: Boolean
) : Runnable {
    override fun run() {
        fragment.scrollLocked = setActiveCheck
        fragment.viewModel.search(if (setActiveCheck) "" else null)
    }
}
