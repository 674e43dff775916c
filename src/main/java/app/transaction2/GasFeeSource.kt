package app.transaction2

import app.gas.GasScope
import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow

/**
 * The gas fee selected for a scope: followed on the selected network, or read once for a network.
 */
interface GasFeeSource {
    fun getFlow(gasScope: GasScope): Flow<GasFee?>

    suspend fun getGasFee(gasScope: GasScope, network: NetworkConfig): GasFee?

    // Names callers follow the selected network's fee by.
    fun getGasFee(gasScope: GasScope): Flow<GasFee?> = getFlow(gasScope)
    fun observeGasFee(gasScope: GasScope): Flow<GasFee?> = getFlow(gasScope)
    fun observeSelectedGas(gasScope: GasScope): Flow<GasFee?> = getFlow(gasScope)
}
