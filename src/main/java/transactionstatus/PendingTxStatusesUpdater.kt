/*
 * Checks the status of pending history items in parallel and refreshes history once any of them
 * reaches a final state. invoke starts one asyncSafe request per item inside a coroutineScope.
 * Each request goes to the rabbit-hole API, the fusion order repository or a web3 receipt lookup.
 * The three groups are then awaited in turn, and each response is mapped to a history code: 0
 * success, 1 pending, 2 failed, and -1 for a rabbit-hole NOT_FOUND. Final codes go into resultMap,
 * keyed by the hash the response returns.
 */
package transactionstatus

import app.common.ext.asyncSafe
import app.network.NetworkConfig
import fusion.FusionOrderEntity
import history.HistoryRequest
import app.util4.CrashReporter
import io.lanrerex.android.data.fusion.api.model.FusionSwapStatus
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.remote.response.rabbit_hole.RabbitHoleStatus
import io.lanrerex.android.data.remote.response.rabbit_hole.RabbitHoleTxResponse
import io.lanrerex.android.data.web3.api.model.TransactionReceiptResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Responses are matched back to historyItems by the hash they carry, so a returned hash that is
 * not a key passes a null item to trackHistoryEvent.
 */
class PendingTxStatusesUpdater(
    private val historyItems: Map<String, HistoryListItem>,
    private val useCase: UpdateTransactionsStatusUseCaseImpl,
    private val walletAddress: String,
    private val network: NetworkConfig
) {
    /**
     * coroutineScope keeps invoke suspended until every launched request has finished, and null
     * results are dropped by filterNotNull, so such items are neither tracked nor counted.
     */
    suspend operator fun invoke() {
        coroutineScope {

            // Only whether this map is empty is ever read, so its values only record which hashes
            // got a final code.
            val resultMap = mutableMapOf<String, Int?>()

            val statusDeferred = mutableListOf<Deferred<TransactionReceiptResponse?>>()
            val fusionDeferred = mutableListOf<Deferred<FusionOrderEntity?>>()

            val rabbitHoleDeferred = mutableListOf<Deferred<RabbitHoleTxResponse?>>()

            // Items with an empty hash are skipped. Rabbit-hole items are routed by sendingParams
            // alone, whatever their type; other types than 0 and 2 issue no request.
            historyItems.forEach { (txHash, historyItem) ->
                if (txHash.isNotEmpty()) {
                    if (historyItem.sendingParams?.useRabitHole == true) {
                        rabbitHoleDeferred += asyncSafe {
                            // Unlike the other two lookups, this one takes the chain id from the
                            // history item rather than from network.
                            useCase.rabbitHoleApi.getTransaction(historyItem.chainId, txHash)
                        }
                    } else when (historyItem.type) {
                        // 2: fusion order, 0: transaction checked by its receipt
                        2 -> fusionDeferred += asyncSafe {
                            useCase.fusionTxRepository.fetchOrder(
                                network.chainId,
                                walletAddress,
                                txHash
                            )
                        }

                        0 -> {
                            statusDeferred += asyncSafe {
                                useCase.web3Client.getTransactionReceipt(
                                    network,
                                    txHash
                                )
                            }
                        }

                        else -> {}
                    }

                }
            }

            statusDeferred.awaitAll().filterNotNull().forEach {
                // Any status other than "0x1" counts as failure. For example, "0x0" gives 2, so
                // every non-null receipt yields a final code, is tracked and lands in resultMap.
                val historyStatus = if (it.status == "0x1") {
                    0
                } else {
                    2
                }
                resultMap[it.transactionHash] = historyStatus
                useCase.trackHistoryEvent(historyItems[it.transactionHash], walletAddress, network, historyStatus)
            }

            fusionDeferred.awaitAll().filterNotNull().forEach {
                // An unparseable status is logged and becomes null, which maps to pending 1, so
                // that order is neither stored nor tracked.
                val status = try {
                    FusionSwapStatus.parse(it.status)
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                    null
                }
                val historyStatus = when (status) {
                    FusionSwapStatus.FILLED -> 0
                    FusionSwapStatus.CANCELLED,
                    FusionSwapStatus.FALSE_PREDICATE,
                    FusionSwapStatus.INVALID_SIGNATURE,
                    FusionSwapStatus.WRONG_PERMIT,
                    FusionSwapStatus.EXPIRED,
                    FusionSwapStatus.NOT_ENOUGH_BALANCE_OR_ALLOWANCE -> 2

                    FusionSwapStatus.PENDING,
                    FusionSwapStatus.AWAITING_SIGNATURES,
                    FusionSwapStatus.PARTIALLY_FILLED,
                    null -> 1
                }

                // Only a filled order created in the app is tracked as completed; cancelled, failed
                // or pending orders never are.
                if (historyStatus == 0 && it.isCreatedLocallyInDb == true) {
                    with(useCase) { it.trackFusionOrder() }
                }
                // 1 means still pending, nothing to store
                if (historyStatus != 1) {
                    resultMap[it.orderHash] = historyStatus
                }
            }
            rabbitHoleDeferred.awaitAll().filterNotNull().forEach {
                // Unlike fusion orders, every final rabbit-hole result is tracked, including
                // failures. NOT_FOUND gives -1, which is stored and so also triggers the refresh
                // below.
                val historyStatus = when(it.status) {
                    RabbitHoleStatus.PENDING -> 1
                    RabbitHoleStatus.SUCCEED -> 0
                    RabbitHoleStatus.FAILED, RabbitHoleStatus.BRIDGE_FAILED -> 2
                    RabbitHoleStatus.NOT_FOUND -> -1
                }
                if (historyStatus != 1) {
                    val historyItem = historyItems[it.hash]
                    useCase.trackHistoryEvent(historyItem, walletAddress, network, historyStatus)
                    resultMap[it.hash] = historyStatus
                }
            }

            // The refresh runs only if at least one item got a final code. For example, if every
            // fusion order is still PENDING and no other request returned, nothing is synced. The
            // sender is synced before the history reload is forced.
            if (resultMap.isNotEmpty()) {
                useCase.txSender.sync(network, walletAddress)
                useCase.swapParams.forceUpdateHistory(walletAddress, HistoryRequest.HistoryMode.RELOAD)
            }
        }
    }
}
