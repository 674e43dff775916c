/*
 * Declares gas fee access per network: a suspending refresh, a synchronous fee list, and a Flow of
 * fee estimates.
 */
package app.gas2

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow

interface GasFeeProvider {
    suspend fun refresh(network: NetworkConfig)

    fun getFees(network: NetworkConfig): List<GasFee>

    fun estimateFee(network: NetworkConfig): Flow<List<GasFee>>
}
