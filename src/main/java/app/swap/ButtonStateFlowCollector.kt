package app.swap

import app.network.NetworkConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ButtonStateFlowCollector(private val outer: SwapStateInteractor) {
    /**
     * Each network config switches to the wallet stream, emitting every state that WalletPairFlow
     * derives from the pair.
     */
    suspend fun invoke(collector: FlowCollector<ButtonState?>, upstreamValue: NetworkConfig) = collector.emitAll(
        flow = WalletPairFlow(
            outerFlow = outer.feeRepository.observeWallet(),
            upstreamValue = upstreamValue
        )
    )
}
