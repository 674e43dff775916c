package gas.data

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow

/**
 * The network's current fee presets (the fee list sheet's rows).
 */
interface GasRepository {
    fun observeGasFees(chain: NetworkConfig): Flow<List<GasFee>>
}
