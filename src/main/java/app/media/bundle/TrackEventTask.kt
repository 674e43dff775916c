/*
 * Defers one tracking call: run passes the event and its JSON object to
 * PeltedorTracker.trackEvent, in the positions its parameter list expects.
 */
package app.media.bundle

import app.layout.BookmarkItem
import app.layout.SearchItem
import app.layout.PeltedorLayerItem
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem
import kotlinx.serialization.json.JsonObject

internal class TrackEventTask(
    private val tracker: PeltedorTracker,
    private val event: ReactionType,
    private val eventObject: JsonObject?,
) : Runnable {
    /**
     * These private vals are set to null and never assigned again. Every run therefore passes null
     * for the item, product, page, component, all three callbacks and both cart values.
     */
    private val item: BookmarkItem? = null
    private val productInfo: SearchItem? = null
    private val pageInfo: PeltedorLayerItem? = null
    private val component: StoryComponent? = null
    private val onSuccess: ((success: Boolean) -> Unit)? = null
    private val onFailure: ((failure: Boolean) -> Unit)? = null
    private val onComplete: ((complete: Boolean) -> Unit)? = null
    private val cart: STRCart? = null
    private val cartItem: STRCartItem? = null

    override fun run() {
        tracker.trackEvent(
            event,
            item,
            productInfo,
            pageInfo,
            component,
            eventObject,
            onSuccess,
            onFailure,
            onComplete,
            cart,
            cartItem
        )
    }
}
