/*
 * Holds queued callback items and the one being processed, and callers lock on it while changing
 * them.
 */
package app.peltedor

class ProcessingQueue {
    val queue: ArrayList<PeltedorCallbacks> = arrayListOf()
    var current: PeltedorCallbacks? = null

    // Removes the item's successor, then continues from that successor
    fun removeWithChildren(item: PeltedorCallbacks?) {
        item?.next?.also {
            queue.remove(it)
            removeWithChildren(it)
        }
    }

    /**
     * Drops only items still InQueue, either matching the given listener or, for null, of any
     * type, so the Processing item stays.
     */
    fun removeQueuedOfType(type: StoryConfig?) {
        if (type != null) {
            queue.removeAll { it.listener == type && it.config == QueueItemState.InQueue }
        } else {
            queue.removeAll { it.config == QueueItemState.InQueue }
        }
    }
}
