/*
 * Loads one fee value per configured network through the subclass's fetchGasFee. It keeps the
 * results in a mutable map and publishes snapshots of that map through a state flow, on
 * construction and on each refresh.
 */
package app.data

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds one value per network, read under the key `<chainId>_<keyBase>` and published as a flow.
 */
abstract class NetworkGasFees<T : GasFee?>(val keyBase: String) {

    val feesByNetwork = mutableMapOf<NetworkConfig, T>()
    private val feesFlow = MutableStateFlow<Map<NetworkConfig, T>>(mapOf())
    val fees = feesFlow

    init {
        refresh()
    }

    abstract fun fetchGasFee(key: String): T

    fun refresh() {
        NetworkConfig.networks.map {
            it to fetchGasFee("${it.chainId}_$keyBase")
        }.forEach { (network, value) ->
            feesByNetwork[network] = value
        }
        // Publishes a copy, so later writes to feesByNetwork do not change the value the flow
        // already holds.
        feesFlow.value = mutableMapOf<NetworkConfig, T>().apply { putAll(feesByNetwork) }
    }
}
