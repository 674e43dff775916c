/*
 * Posts the call to the URL and offers any non-null result to the channel.
 */
package web3.impl

import app.web3.api.Web3CallBase
import kotlinx.coroutines.channels.Channel

internal suspend fun Web3ClientImpl.sendToNode(
    url: String, call: Web3CallBase, channel: Channel<String>
) = post(url, call)
    .also { if (it != null) channel.trySend(it) }
