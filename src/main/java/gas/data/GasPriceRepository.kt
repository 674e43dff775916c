package gas.data

import app.network.NetworkConfig
import fee.model.GasTokenFeeEstimate
import gas.data.model.GasUnit
import io.lanrerex.android.data.blockchain.gas.GasFee
import java.math.BigDecimal

/**
 * Prices a fee: what [nativeTokenAmount] units of gas cost at [gasFee], in [priceUnits] and in fiat
 * at the coin price of [feedChain] (the chain itself when null).
 */
interface GasPriceRepository {
    suspend fun estimateFee(
        nativeTokenAmount: BigDecimal,
        gasFee: GasFee,
        feedChain: NetworkConfig?,
        chain: NetworkConfig,
        priceUnits: GasUnit,
    ): GasTokenFeeEstimate
}
