/*
 * A cold Flow that, for one network, emits the selected token address each time the shared
 * selection map is published. It falls back to the network's native token address when that chain
 * has no entry.
 */
package send.settings

import app.ens.address.EnsAddress
import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SelectedTokenAddressFlow(
    private val selectedTokensFlow: MutableStateFlow<Map<Int, EnsAddress>>,
    private val tokenRequest: NetworkConfig
) : Flow<EnsAddress> {
    override suspend fun collect(collector: FlowCollector<EnsAddress>) {
        // Collecting a StateFlow never completes, so this collect runs until the collector is
        // cancelled.
        selectedTokensFlow.collect {selectedMapping ->
            collector.emit(selectedMapping[tokenRequest.chainId] ?: EnsAddress(tokenRequest.nativeToken.address))
        }
    }

}
