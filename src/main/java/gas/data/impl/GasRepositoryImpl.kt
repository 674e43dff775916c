package gas.data.impl

import app.network.NetworkConfig
import app.transaction2.GetPridaVoUseCase
import gas.data.GasRepository
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow

/**
 * The presets the node's fee estimate gives (PridaVo), refreshed as the estimate is.
 */
class GasRepositoryImpl(
    private val getPridaVo: GetPridaVoUseCase,
) : GasRepository {

    override fun observeGasFees(chain: NetworkConfig): Flow<List<GasFee>> = getPridaVo.getPridaVoFlow(chain)
}
