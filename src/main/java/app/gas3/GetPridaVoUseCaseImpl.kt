/*
 * Supplies network gas prices. getPridaVoFlow passes the provider's estimates through on the IO
 * dispatcher, and getDefaultGasPrice takes the first emitted list and picks the fee that matches
 * the network's default speed or priority.
 */
package app.gas3

import app.gas2.GasFeeProvider
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.transaction2.GetPridaVoUseCase
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class GetPridaVoUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
    internal val pridaVoRepository: GasFeeProvider,
) : GetPridaVoUseCase {

    override suspend fun getDefaultGasPrice(network: NetworkConfig): GasFee {
        val pridaVo = getPridaVoFlow(network).first()
        return with(network) {
            // Throws NoSuchElementException if no fee in the list matches the network default.
            pridaVo.first {
                when (it) {
                    is GasFee.Legacy -> it.speed == defaultGasFeeSpeed
                    is GasFee.Eip1559 -> it.priority == defaultGasFeePriority
                }
            }
        }
    }

    override fun getPridaVoFlow(network: NetworkConfig): Flow<List<GasFee>> {
        // Only upstream collection moves to IO; collectors stay on their own context.
        return pridaVoRepository.estimateFee(network)
            .flowOn(Dispatchers.IO)
    }
}
