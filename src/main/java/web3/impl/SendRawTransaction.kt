/*
 * Broadcasts a signed raw transaction and suspends until a hash arrives on a shared channel.
 * RABBIT_HOLE posts only to a relay URL keyed by chain id; other routes post to the node's base
 * URL and, if supported, to the tx gateway. Senders are coroutines in the caller's scope sharing
 * an error counter.
 */
package web3.impl

import app.common.ext.retryIO
import app.network.NetworkConfig
import app.util4.CrashReporter
import app.web3.api.SendRawTransactionRequest
import io.lanrerex.android.data.web3.impl.model.Web3TxTransaction
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import web3.TxAction
import web3.model.TxGatewayChannel

// Sends the raw transaction and returns the first transaction hash delivered to the channel
internal suspend fun CoroutineScope.sendRawTransaction(
    rawTransaction: String,
    network: NetworkConfig,
    route: TxAction,
    client: Web3ClientImpl,
): String {
    val rpcRequest = SendRawTransactionRequest(rawTransaction)
    // Created with no capacity argument, so it is a rendezvous channel: each sender hands a hash
    // directly to receive below.
    val deliveryChannel = Channel<String>()
    val errorCount = AtomicInteger(0)
    // Number of senders launched in the non-relay branch; failures are counted against it.
    val parallelism = if (network.isGatewaySupported) 2 else 1
    if (route == TxAction.RABBIT_HOLE) {
        launch {
            client.sendRequestToChannel(
                url = "https://tx-relay.example/${network.chainId}/",
                request = rpcRequest,
                channel = deliveryChannel
            )
        }
    } else {
        var otherError: Throwable? = null
        // send to node
        launch {
            val url = network.baseUrl
            try {
                client.sendRequestToChannel(
                    url = url,
                    request = rpcRequest,
                    channel = deliveryChannel
                )
            } catch (e: Throwable) {
                CrashReporter.logThrowable(tag = null, e)
                otherError = e
                // Only the last sender to fail rethrows, e.g. with the gateway enabled a first
                // failure makes the count 1 and is swallowed, the second makes it 2 and throws.
                if (errorCount.incrementAndGet() == parallelism) {
                    throw e
                } else {
                    otherError = e
                }
            }
        }

        // send to tx gateway
        if (network.isGatewaySupported) launch {
            try {
                // Posts at most five attempts; the hash is offered to the channel without
                // suspending.
                retryIO(5) {
                    val hash = client.txApi
                        .postTransaction(
                            chainId = network.chainId,
                            txGatewayChannel = TxGatewayChannel.broadcast,
                            transaction = Web3TxTransaction(rawTransaction)
                        )
                        .transactionHash
                        .also { deliveryChannel.trySend(it) }

                    hash
                }
            } catch (e: Throwable) {
                CrashReporter.logThrowable(tag = null, e)
                if (errorCount.incrementAndGet() == parallelism) {
                    // Prefers the node's recorded error over the gateway's when both paths failed.
                    throw otherError ?: e
                }
            }
        }
    }

    val result = deliveryChannel.receive()
    // Cancels the channel after the first hash, so later sends from the other path fail instead of
    // waiting.
    deliveryChannel.cancel()

    return result
}
