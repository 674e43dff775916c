/*
 * Converts each emission of per-wallet balance rows into per-wallet TokenModel lists, mapping
 * every row against one fixed chain rather than the chain recorded on the row. The flow only wraps
 * the collector it is given in an AlbeRioByChainCollector and collects upstream with it. Each
 * upstream map therefore yields exactly one downstream map. The collector emits in order and
 * suspends upstream until downstream has taken the value.
 */
package tokens.flows

import app.network.NetworkConfig
import chart.points.TokenInfoWithPriceWithTokens
import currency.Currency
import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same conversion as AlbeRioFlow, but every token is mapped with the one chain given at
 * construction.
 */
class AlbeRioByChainFlow(
    val upstream: Flow<Map<String, List<TokenInfoWithPriceWithTokens>>>,
    val useCase: TokenAssetsUseCaseImpl,
    val chain: NetworkConfig,
    val currency: Currency,
) : Flow<Map<String, List<TokenModel>>> {

    override suspend fun collect(collector: FlowCollector<Map<String, List<TokenModel>>>) {
        upstream.collect(AlbeRioByChainCollector(collector, useCase, chain, currency))
    }

    class AlbeRioByChainCollector(
        val collector: FlowCollector<Map<String, List<TokenModel>>>,
        val useCase: TokenAssetsUseCaseImpl,
        val chain: NetworkConfig,
        val currency: Currency,
    ) : FlowCollector<Map<String, List<TokenInfoWithPriceWithTokens>>> {

        override suspend fun emit(value: Map<String, List<TokenInfoWithPriceWithTokens>>) {
            val tokenModelsMap: MutableMap<String, List<TokenModel>> = value.map { networkEntry ->

                val tokenModels = networkEntry.value
                    .mapNotNull { token ->

                        useCase.tokenMapper.mapTokenInfo(tokenInfoWithPriceWithTokens = token, network = chain, currency = currency)
                    }
                networkEntry.key to tokenModels
            }.toMap().toMutableMap()

            collector.emit(tokenModelsMap)
        }
    }
}
