package app.tokenlist

import app.network.NetworkConfig
import io.lanrerex.android.data.entities.token.TokenModel

/**
 * Sort key by position in NetworkConfig.networks, cached per chainId in the shared
 * TokenSortOrders.
 */
internal class ChainIndexSelector(private val indexCache: TokenSortOrders) : (TokenModel) -> Any? {
    @Suppress("RedundantModalityModifier", "MemberVisibilityCanBePrivate")
    final override fun invoke(token: TokenModel): Any? {

        // Return a cached sort order if there is one
        indexCache.chainOrders[token.chainId]?.let { return it }

        // Calculate the sort order and cache it
        val index = NetworkConfig.networks.indexOfFirst { it == NetworkConfig.findChain(token.chainId) }
        // An unknown chain gives -1, which is cached too, so it sorts before every known chain.
        return index.also { indexCache.chainOrders[token.chainId] = it }
    }
}
