/*
 * Fetches a wallet's history tokens for one chain, or for all chains when chainId is null, then
 * emits them once as a single list of TokenEntity. Each token's type is looked up through the
 * token repository, one sequential call per token, before the entity is built.
 */
package app.history.flow2

import app.network.NetworkConfig
import io.lanrerex.android.data.entities.db.TokenEntity
import io.lanrerex.android.data.entities.token.RawTokenWithTags
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<TokenEntity>>.collectTokenEntities(
    useCase: GetHistoryTokensUseCaseImpl,
    chainId: Int?,
    walletAddress: String,
) = emit(
    value = useCase.historyRepository.fetchTokens(
        address = walletAddress,
        chainId = chainId,
    ).map { token: RawTokenWithTags ->
        val type = useCase.tokensRepository.loadTokens(
            address = token.address,
            tokenChain = NetworkConfig.ChainLookup2.byChainId(token.chainId),
        ).type
        // The address is stored lowercased. A missing EIP-2612 extension becomes false, and
        // missing tags become an empty list.
        TokenEntity(
            address = token.address.lowercase(),
            chainId = token.chainId,
            name = token.name,
            symbol = token.symbol,
            decimals = token.decimals,
            isEIP2612 = token.extensions?.eip2612 ?: false,
            logoURI = token.logoUri,
            tags = token.tags ?: emptyList(),
            type = type,
            providers = token.providers,
        )
    },
)
