package app.transaction2

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow

/**
 * The network's gas prices (PridaVo) and its default one.
 */
interface GetPridaVoUseCase {
    suspend fun getDefaultGasPrice(network: NetworkConfig): GasFee

    fun getPridaVoFlow(network: NetworkConfig): Flow<List<GasFee>>
}
