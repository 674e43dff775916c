/*
 * Tracks transactions that are still pending and polls the history repository for them once a
 * second, publishing what it fetched through the items flow. checkAndSubscribeToPendingItems adds
 * the hashed pending cells to the shared key map and starts the polling coroutine if none is
 * running. Each poll fetches the keys that belong to the current wallet and keeps only incoming
 * items tracked. The mutex serialises starting the job with the loop's own emptiness check, so the
 * job stops and clears itself once no keys remain.
 */
package app.history.list

import activity.ActivityCell
import app.history3.HistoryRepository
import app.log2.AppLogger
import app.settings3.AppSettingsRepository
import io.lanrerex.android.data.history.api.model.HistoryListItem
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HistoryPendingItemsController(
    private val appSettingsRepository: AppSettingsRepository,
    private val historyRepository: HistoryRepository,
    private val scope: CoroutineScope,
) {
    // Keys are (chainId, walletAddress, hash) of the items still being tracked
    private val pendingItems = ConcurrentHashMap<Triple<Int, String, String>, Boolean>()
    /**
     * The running poll loop; when it is null or no longer active, the next added item launches a
     * new one.
     */
    private var pendingJob: Job? = null
    private val mutex = Mutex()

    private val mutableItems = MutableStateFlow<List<HistoryListItem>>(emptyList())
    /**
     * Holds only the items fetched by the most recent poll, replaced as a whole each time.
     */
    val items = mutableItems as StateFlow<List<HistoryListItem>>

    private suspend fun resolvePendingItems() {
        val items = arrayListOf<HistoryListItem>()

        // With no current wallet the poll emits nothing, so the previous list stays published.
        val currentWalletAddress = appSettingsRepository.currentWalletAddress() ?: return

        // The ConcurrentHashMap key iterator is weakly consistent, so keys can be removed while
        // iterating here.
        pendingItems.keys.iterator().let {
            while (it.hasNext()) {
                val item = it.next()
                val (chainId, walletAddress, hash) = item
                // Keys of other wallets are neither fetched nor emitted, but they remain tracked
                // and keep the loop alive.
                if (currentWalletAddress != walletAddress) {
                    continue
                }

                try {
                    appSettingsRepository.prepareForFetch()
                    val response = historyRepository.getItem(chainId = chainId, txHash = hash)

                    if (response != null) {
                        // Incoming items stay tracked and are fetched again next second; other
                        // items are emitted this once and then dropped.
                        if (!response.isIncoming()) {
                            pendingItems.remove(item)
                        }
                        items.add(response)
                    } else {
                        // A null response ends tracking for that key.
                        pendingItems.remove(item)
                    }
                } catch (e: Throwable) {
                    // On failure the key stays tracked, so the fetch is retried on the next poll.
                    AppLogger.logStackTrace(e)
                }
            }
        }

        mutableItems.emit(items)
    }

    suspend fun checkAndSubscribeToPendingItems(items: List<ActivityCell>?) {
        items ?: return

        for (item in items) {
            if (item.isPending) {
                addPendingItemIfNeeded(item)
            }
        }
    }

    private suspend fun addPendingItemIfNeeded(activityItem: ActivityCell) {
        // Cells without a hash cannot be fetched, so they are never tracked.
        val hash = activityItem.hash ?: return

        val pendingItem = Triple(activityItem.chainId, activityItem.walletAddress, hash)
        if (pendingItems.contains(pendingItem).not()) {
            pendingItems[pendingItem] = true
        }

        return mutex.withLock {
            if (pendingItems.isEmpty()) {
                return@withLock
            }

            // At most one loop runs; an active job already covers the key just added.
            if (pendingJob == null || pendingJob?.isActive == false) {
                pendingJob = scope.launch(Dispatchers.IO) {
                    while (true) {
                        mutex.withLock {
                            // Checked under the same lock as the launch, so a new key either
                            // prevents this exit or starts a fresh job.
                            if (pendingItems.isEmpty()) {
                                pendingJob?.cancel()
                                pendingJob = null
                                return@launch
                            }
                        }
                        delay(1_000)
                        resolvePendingItems()
                    }
                }
            }
        }
    }
}
