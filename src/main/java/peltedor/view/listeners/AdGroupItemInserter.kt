/*
 * Inserts adGroupItem right after groupItem in the presenter's peltedorGroupItems, then posts a
 * ScrollRunnable for that index to the main looper; nothing happens while view.V is null.
 */
package peltedor.view.listeners

import android.os.Handler
import android.os.Looper
import app.layout.BookmarkItem
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.storylypresenter.b_2
import presenter.ScrollRunnable

internal class AdGroupItemInserter(private val view: PeltedorView) : (BookmarkItem, BookmarkItem) -> Unit {
    override fun invoke(groupItem: BookmarkItem, adGroupItem: BookmarkItem) {
        view.V?.let {
            it.presenter().insertNext(groupItem, adGroupItem)
        }
    }
}

private fun b_2.insertNext(groupItem: BookmarkItem, adGroupItem: BookmarkItem) {
    // When groupItem is absent, indexOf returns -1, so the insert lands at index 0.
    val index = peltedorGroupItems.indexOf(groupItem) + 1
    this.peltedorGroupItems.add(index, adGroupItem)
    Handler(Looper.getMainLooper()).post(ScrollRunnable(this, index))
}
