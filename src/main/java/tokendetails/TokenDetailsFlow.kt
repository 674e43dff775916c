/*
 * Exposes a flow of TokenDetailsResponse as a flow of TokenDetailsData: each collect call collects
 * the source again and routes every value through a new TokenDetailsCollector, which maps it and
 * emits it to the caller's collector.
 */
package tokendetails

import chart.TokenDetailsResponse
import io.lanrerex.android.feature.token_details.api.model.TokenDetailsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.network.NetworkConfig

class TokenDetailsFlow(
    private val source: Flow<TokenDetailsResponse>,
    private val getTokenDetailsUseCaseImpl: GetTokenDetailsUseCaseImpl,
    private val network: NetworkConfig,
    private val tokenAddress: String,
    private val tokenSymbol: String
) : Flow<TokenDetailsData> {
    override suspend fun collect(collector: FlowCollector<TokenDetailsData>) {
        source.collect(TokenDetailsCollector(collector, getTokenDetailsUseCaseImpl, network, tokenAddress, tokenSymbol))
    }
}
