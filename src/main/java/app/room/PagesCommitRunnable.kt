/*
 * Runs one of three jobs chosen by mode, reading its inputs from the untyped owner, argument and
 * extra fields. Zero calls j() on a query and throws. One hands a request's drmSessionState and a
 * result callback to the repository manager's notifyUpdate. Any other mode marks the selected tab,
 * refreshes the header adapter and queues the pages for commit with a completion wrapping
 * onCommit.
 */
package app.room

import androidx.sqlite.db.SupportSQLiteQuery
import app.picker.tabs.PickerState
import app.picker.tabs.TabHeaderItem
import app.quabemex.PagesController
import app.wrappers.TransactionRepository
import collections.RequestList
import runnables.PagesCallback
import sync.ResultSource

class PagesCommitRunnable(
    val owner: Any?,
    val argument: Any?,
    val extra: Any?,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val query = argument as SupportSQLiteQuery
                query.j()
                // this branch always fails after reading the query
                throw NullPointerException()
            }

            1 -> {
                val repository = owner as TransactionRepository
                val params = argument as RequestList.RequestBuilderParams
                val callback = extra as ResultSource.ResultCallback

                val drmSession = params.drmSessionState
                repository.manager.notifyUpdate(drmSession, callback)
            }

            else -> {
                val pagesController = owner as PagesController
                @Suppress("UNCHECKED_CAST")
                val pages = argument as List<PickerState.PickerTab>
                @Suppress("UNCHECKED_CAST")
                val onCommit = extra as Function0<Unit>

                // indexOfFirst returns -1 when no page is selected, so no header gets marked; for
                // tabs [A, B*, C] it gives 1.
                pagesController.selectedIndex = pages.indexOfFirst { it.selected }

                // The headers compare against the selectedIndex set just above, so this step must
                // come after it; only the first selected page is marked, even if several are.
                val tabItems = pages.mapIndexed { index, page ->
                    TabHeaderItem(page.title, index == pagesController.selectedIndex)
                }

                pagesController.adapter.update(tabItems)

                val completion = PagesCallback(
                    index = 1,
                    owner = pagesController,
                    argument = onCommit
                )

                // The adapter already shows the new headers before the pages reach the commit
                // queue.
                pagesController.commitQueue.submit(pages, completion)
            }
        }
    }
}
