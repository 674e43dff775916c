/*
 * Converts each emission of per-wallet balance rows into per-wallet TokenModel lists, resolving
 * the chain for every row from the chain id on its balance entity, so one list can hold tokens
 * from several chains. AlbeRioFlow wraps the downstream collector in an AlbeRioCollector and
 * collects upstream with it, and each upstream map gives one downstream map with the same keys.
 */
package tokens.flows

import app.network.NetworkConfig
import chart.points.TokenInfoWithPriceWithTokens
import currency.Currency
import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlbeRioFlow(
    val upstream: Flow<Map<String, List<TokenInfoWithPriceWithTokens>>>,
    val useCase: TokenAssetsUseCaseImpl,
    val currency: Currency,
) : Flow<Map<String, List<TokenModel>>> {

    override suspend fun collect(collector: FlowCollector<Map<String, List<TokenModel>>>) {
        upstream.collect(AlbeRioCollector(collector, useCase, currency))
    }

    class AlbeRioCollector(
        val collector: FlowCollector<Map<String, List<TokenModel>>>,
        val useCase: TokenAssetsUseCaseImpl,
        val currency: Currency,
    ) : FlowCollector<Map<String, List<TokenInfoWithPriceWithTokens>>> {

        override suspend fun emit(value: Map<String, List<TokenInfoWithPriceWithTokens>>) {
            val tokenModelsMap: MutableMap<String, List<TokenModel>> = value.map { networkEntry ->

                val tokenModels = mutableListOf<TokenModel>()
                networkEntry.value.forEach { token ->
                    val balance = token.token
                    // tokens without a balance entity are skipped
                    val model = if (balance != null) {
                        // The chain is looked up once per row, not once per emission, because rows
                        // of one wallet may carry different chain ids.
                        val chain = NetworkConfig.getChainById(balance.chainID)
                        useCase.tokenMapper.mapTokenInfo(tokenInfoWithPriceWithTokens = token, network = chain, currency = currency)
                    } else {
                        null
                    }
                    // A null from the mapper also drops the row; the wallet key is still emitted,
                    // possibly with an empty list.
                    model?.let {
                        tokenModels.add(it)
                    }
                }
                networkEntry.key to tokenModels
            }.toMap().toMutableMap()

            collector.emit(tokenModelsMap)
        }
    }
}
