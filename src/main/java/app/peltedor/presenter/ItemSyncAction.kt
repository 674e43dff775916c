/*
 * On the first visit to the current item, queues a sync request and then runs SessionTimerAction,
 * which marks the item visited and shows the sheet. An item that was already visited skips the
 * network and goes straight to SessionTimerAction. The request body is a JSON object whose
 * "stories" array is filled by ItemRequest from the group and the item.
 */
package app.peltedor.presenter

import app.layout.PeltedorGroupItem
import app.layout.PeltedorIdentity
import app.layout.PeltedorItem
import app.media.bundle.BundleRequest
import app.media.bundle.BundleSerializer
import app.media.bundle.BundleTracker
import app.media.bundle.ItemRequest
import app.media.bundle.ValueHelpers
import app.network.RetryPolicy
import app.sheet.ItemSelectionSheet
import com.fentavio.peltedor.PeltedorInit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

class ItemSyncAction(
    private val peltedorView: BottomSheetHelper,
    private val sheet: ItemSelectionSheet
) : Function0<Unit> {

    override fun invoke() {
        val bundleTracker: BundleTracker = peltedorView.peltedorManager
        val peltedorGroupItem: PeltedorGroupItem? = peltedorView.peltedorGroupItem
        val peltedorItem: PeltedorItem? = BottomSheetHelper.findItem(peltedorView)
        val action = SessionTimerAction(peltedorView, sheet)
        // A null item counts as unvisited, so the request path runs and ItemRequest receives a
        // null item.
        if (peltedorItem == null || !peltedorItem.isVisited) {
            val peltedorInit: PeltedorInit? = bundleTracker.peltedorInit
            // The request is sent only when the peltedor id is not blank, the group exists and the
            // group has a sync URL. If any check fails, nothing happens and the sheet is not
            // shown.
            if (peltedorInit != null && !peltedorInit.peltedorId.isBlank()) {
                if (peltedorGroupItem != null) {
                    val syncUrl = peltedorGroupItem.syncUrl
                    if (syncUrl != null) {
                        val identifier = PeltedorIdentity.identifier
                        val body: JsonObject = buildJsonObject {
                            putJsonArray("stories", ItemRequest(peltedorGroupItem, peltedorItem))
                        }
                        val bundleRequest = BundleRequest(syncUrl, body, identifier, ValueHelpers(), BundleSerializer())
                        bundleRequest.retryPolicy = RetryPolicy(10000, 3)
                        // Caching is turned off, so each sync is sent rather than answered from a
                        // cache.
                        bundleRequest.shouldCache = false
                        bundleTracker.requestQueue.add(bundleRequest)
                        // The timer action runs as soon as the request is queued, without waiting
                        // for a response. The sheet therefore appears whether or not the sync
                        // later succeeds.
                        action.invoke()
                    }
                }
            }
        } else {
            action.invoke()
        }
    }
}
