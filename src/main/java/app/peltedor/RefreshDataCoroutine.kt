/*
 * Queues one refresh step of the given kind and starts it on the processing scope when nothing
 * else remains in the queue. Adding the step, dropping older queued steps of the same kind and
 * deciding whether to start all happen under a lock on the queue, so concurrent callers see one
 * order. The launched coroutine records a start time in duration and then runs the branch for that
 * step. Each branch ends by calling finishProcessing, onLocalDataLoaded or onResourcesLoaded, or
 * by handing a request to the request manager.
 */
package app.peltedor

import app.network.story.ConfigRequest
import app.network.story.ProductFallbackRequest
import app.network.story.StoryDataSource
import kotlinx.coroutines.launch

fun StoryViewModel.refreshDataCoroutine(
    type: StoryConfig,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null,
) {
    PeltedorCallbacks(0).also {
        it.config = QueueItemState.InQueue
        it.listener = type
        it.onStart = onStart
        it.onEnd = onEnd
    }.let { newItem ->
        val items = listOf(newItem)
        synchronized(queue) {
            // Links each item to its successor; with the one item built here, 0 < 0 is false, so
            // next stays unset.
            items.forEachIndexed { index, callbacks ->
                if (index < items.size - 1) callbacks.next = items.getOrNull(index + 1)

                // A newer step replaces still-queued steps of its own kind, and a DisplayConfig
                // replaces every queued step. CacheFetcher and StoryDataUpdated replace nothing,
                // so repeats of them stack up.
                when (callbacks.listener) {
                    (StoryConfig.PeltedorLocalData),
                    -> queue.removeQueuedOfType(StoryConfig.PeltedorLocalData)
                    (StoryConfig.DisplayConfig),
                    -> queue.removeQueuedOfType(null)
                    (StoryConfig.ProductFallbackUpdate),
                    -> queue.removeQueuedOfType(StoryConfig.ProductFallbackUpdate)
                    (StoryConfig.UserDataUpdate),
                    -> queue.removeQueuedOfType(StoryConfig.UserDataUpdate)
                    (StoryConfig.CacheFetcher),
                    -> run { }
                    (StoryConfig.ProductDataUpdate),
                    -> queue.removeQueuedOfType(StoryConfig.ProductDataUpdate)
                    (StoryConfig.StoryDataUpdated),
                    -> run { }
                }

                queue.queue.add(callbacks)
            }

            // The sizes match only when nothing but this batch remains, which means nothing is
            // processing; the head then becomes current and is returned to be launched. Example:
            // an empty queue plus one UserDataUpdate gives 1 == 1, so it starts at once. If
            // another step is processing, 2 != 1 yields null and the new item waits InQueue.
            if (queue.queue.size == items.size) {
                queue.queue.firstOrNull()?.also {
                    it.config = QueueItemState.Processing
                    it.onStart?.invoke()
                }.also {
                    queue.current = it
                }
            } else {
                null
            }
        }
    }?.also { item ->
        processingScope.value.launch {
            duration = System.currentTimeMillis()

            when (item.listener) {
                (StoryConfig.PeltedorLocalData) -> run {
                    val tempData = storyGroupsStore.get()
                    var isLocalDataAvailable = true

                    // Local data counts as available only when the store holds groups and that
                    // list is non-empty; in that case no cache read is needed.
                    if (tempData != null) {
                        if (tempData.storyGroups.isNullOrEmpty()) {
                            isLocalDataAvailable = false
                        }
                    } else {
                        isLocalDataAvailable = false
                    }

                    if (isLocalDataAvailable) {
                        finishProcessing(null)
                        return@run
                    }

                    // Falls back to the cache, keyed by this peltedorId, for both the data and its
                    // metadata.
                    val repo = cacheRepository.value
                    val peltedorId = peltedorInit().peltedorId
                    val data = repo.read(PeltedorCacheRepository.dataKey(peltedorId))

                    // No cached data for this peltedorId ends the step without an error.
                    if (data == null) {
                        finishProcessing(null)
                    } else {
                        val eTag = repo.read(PeltedorCacheRepository.metaDataKey(peltedorId))

                        if (eTag == null) {
                            onLocalDataLoaded(
                                StoryListener(data = data, source = StoryDataSource.Local, metaData = null),
                            )
                        } else {
                            onLocalDataLoaded(
                                StoryListener(
                                    data = data,
                                    source = StoryDataSource.Local,
                                    metaData = try {
                                        // Malformed metadata becomes null rather than failing the
                                        // load.
                                        repo.json.value.decodeFromString(InternalMetaData.serializer(), eTag)
                                    } catch (e: Exception) {
                                        null
                                    },
                                ),
                            )
                        }
                    }
                }

                (StoryConfig.DisplayConfig) -> run {
                    requestManager.value.fetch(
                        ConfigRequest(
                            context = context,
                            peltedorInit = peltedorInit(),
                            userData = userDataHolder.get(),
                        ),
                    )
                }

                (StoryConfig.ProductFallbackUpdate) -> run {
                    // Fetches fallback products only when fallback is enabled, some product ids
                    // are known and no products are loaded yet; otherwise the step just finishes.
                    if (
                        peltedorInit().config.product.let {
                            it.isFallbackEnabled && productManager().productIds.get().isNotEmpty() && productManager().products.get().isEmpty()
                        }
                    ) {
                        requestManager.value.fetch(
                            ProductFallbackRequest(
                                context = context,
                                peltedorInit = peltedorInit(),
                                productIds = productManager().productIds.get().toList(),
                            ),
                        )
                    } else {
                        finishProcessing(null)
                    }
                }

                (StoryConfig.UserDataUpdate) -> run {
                    // A null parse result skips the updates and finishes with an error message.
                    // Otherwise the parsed data is stored under dataHolder's lock before the
                    // product manager and group handler are updated from it.
                    parseUserData(userDataHolder.get())?.apply {
                        synchronized(dataHolder) { dataHolder.value = this }
                        productManager().update(this.storyGroups, peltedorInit().config.product)
                        storyGroupsHandler().update(this.storyGroups)
                        onResourcesLoaded(false)
                    } ?: finishProcessing("Peltedor data parse failed for user data failed!")
                }

                (StoryConfig.CacheFetcher) -> run {
                    // Resources are reported only when stored story groups exist; otherwise the
                    // step finishes with no error.
                    if (storyGroupsStore.get() != null) {
                        onResourcesLoaded(false)
                    } else {
                        finishProcessing(null)
                    }
                }

                (StoryConfig.ProductDataUpdate) -> run {
                    // With no held data, the product manager is updated from an empty group list.
                    productManager().update(dataHolder.get()?.storyGroups ?: emptyList(), peltedorInit().config.product)

                    onResourcesLoaded(false)
                }

                (StoryConfig.StoryDataUpdated) -> onResourcesLoaded(false)
            }
        }
    }
}
