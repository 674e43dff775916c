/*
 * Answers whether a token supports EIP-2612 permits on a network. Custom-token lookups are cached
 * per address and network. If that lookup throws or returns nothing, the answer comes from loading
 * the token, and that answer is not cached.
 */
package app.transaction

import app.network.NetworkConfig
import token.repo.TokenRepository
import app.transaction3.Eip2612SupportChecker

class CustomTokenVerifier(
    private val tokensRepository: TokenRepository
) : Eip2612SupportChecker {

    // answers already fetched, per token address and network
    private val cache = hashMapOf<String, MutableList<Pair<NetworkConfig, Boolean>>>()
    override suspend fun supportsEip2612(network: NetworkConfig, rawAddress: String): Boolean {
        // A cached false is returned as it is, because the elvis below runs only when no pair
        // matches the network.
        val cachedPair = cache[rawAddress]?.firstOrNull { it.first == network }
        return cachedPair?.second ?: run {
            val tokenResponseSupport = runCatching {
                tokensRepository.getCustomTokenInfo(network.chainId, rawAddress)
            }.getOrNull()

            tokenResponseSupport?.let {
                cache
                    .getOrPut(rawAddress) { mutableListOf() }
                    .add(Pair(network, it.eip2612))
            }

            tokenResponseSupport?.eip2612 ?: run {
                tokensRepository.loadTokens(network, rawAddress).eip2612
            }
        }
    }
}
