/*
 * Finds the arriving item's index in groupItems, raises maxIndex, drops the pending ids before it,
 * and calls back only if its id is still pending.
 */
package peltedor.view.listeners

import app.layout.BookmarkItem
import com.fentavio.peltedor.PeltedorView
import kotlin.math.max
import tracking.ItemUpdate

internal class GroupItemRefresher(private val view: PeltedorView) : (BookmarkItem) -> Unit {
    override fun invoke(peltedorGroupItem: BookmarkItem) {
        val holder = PeltedorView.f(view)
        val groupId = peltedorGroupItem.id
        val incomingIndex = holder.groupItems.indexOfFirst { it.id == groupId }
        holder.maxIndex = max(holder.maxIndex, incomingIndex)
        // Drop the pending ids of the items between the start index and the incoming one.
        for (index in holder.startIndex until incomingIndex) {
            holder.pendingIds.remove(holder.groupItems[index].id)
        }
        if (holder.pendingIds.contains(groupId)) {
            holder.callback(ItemUpdate(holder, peltedorGroupItem, incomingIndex))
        }
    }
}
