/*
 * Keeps token selections keyed by chain id and republishes a copy of them to a StateFlow after
 * every change. Flows handed out per network read from that StateFlow. A chain's selection is set
 * from an address or a token id, and all selections can be cleared at once.
 */
package send.settings

import app.ens.address.EnsAddress
import app.network.NetworkConfig
import app.util4.CoroutineScopes
import com.google.crypto.tink.shaded.protobuf.n_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SendSettingsRepositoryImpl : n_2(0) {
    /**
     * Written on the caller's thread and read later inside launched coroutines.
     */
    private val selectedTokens: LinkedHashMap<Int, EnsAddress> = linkedMapOf()
    private val selectedTokensFlow: MutableStateFlow<Map<Int, EnsAddress>> = MutableStateFlow(emptyMap())
    override fun a() {
        selectedTokens.clear()
        publishSelection()
    }

    override fun e(tokenRequest: NetworkConfig): SelectedTokenAddressFlow {
        return SelectedTokenAddressFlow(selectedTokensFlow, tokenRequest)
    }

    override fun k(tokenRequest: NetworkConfig, tokenId: Long) {
        selectedTokens[tokenRequest.chainId] = EnsAddress(null, tokenId)
        publishSelection()
    }

    override fun l(tokenRequest: NetworkConfig, address: String) {
        selectedTokens[tokenRequest.chainId] = EnsAddress(address)
        publishSelection()
    }

    private fun publishSelection() {
        CoroutineScopes.appScope.launch {
            // The snapshot is taken when the coroutine runs, not when the change was made. The
            // StateFlow drops a value equal to its current one, so an unchanged map is not
            // re-emitted.
            val copy: MutableMap<Int, EnsAddress> = mutableMapOf()
            copy.putAll(selectedTokens)
            selectedTokensFlow.emit(copy)
        }
    }

}
