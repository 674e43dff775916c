/*
 * Reports viewed items while skipping ids this instance has already reported: each batch is cut to
 * unseen ids and sent as one BarViewed event.
 */
package app.media.bundle

import app.layout.BookmarkItem
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

internal class ProductViewTracker(private val peltedorTracker: PeltedorTracker) {
    private val trackedIds = mutableSetOf<String?>()

    fun trackItemsViewed(items: List<BookmarkItem>) {
        val items = items.filter { !trackedIds.contains(it.id) }
        if (items.isNotEmpty()) {
            peltedorTracker.trackEvent(ReactionType.BarViewed, eventObject = buildJsonObject {
                putJsonArray("sg_ids") {
                    for (element in ItemsJsonMapper.toJson(items)) {
                        add(element)
                    }
                }
            })

            // Ids are recorded only after the event call; an empty remainder sends and records
            // nothing.
            trackedIds.addAll(items.map { it.id })
        }
    }
}
