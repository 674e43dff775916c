package gas.data.impl

import app.network.NetworkConfig
import app.portfolio4.PortfolioRepository
import currency.Currency
import fee.model.GasTokenFeeEstimate
import gas.data.GasPriceRepository
import gas.data.model.GasUnit
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.blockchain.gas.feeValue
import java.math.BigDecimal

/**
 * Prices fees with the coin's USD price from the prices API; a price that can't be fetched counts
 * as zero.
 */
class GasPriceRepositoryImpl(
    private val pricesRepository: PortfolioRepository,
) : GasPriceRepository {

    override suspend fun estimateFee(
        nativeTokenAmount: BigDecimal,
        gasFee: GasFee,
        feedChain: NetworkConfig?,
        chain: NetworkConfig,
        priceUnits: GasUnit,
    ): GasTokenFeeEstimate {
        val wei = gasFee.feeValue.multiply(nativeTokenAmount)
        val coinPrice = runCatching { pricesRepository.fetchPrice(feedChain ?: chain) }.getOrDefault(BigDecimal.ZERO)
        return GasTokenFeeEstimate(
            amount = wei.movePointLeft(priceUnits.decimals).stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it },
            fiatValue = wei.movePointLeft(18).multiply(coinPrice),
            currency = Currency.USD,
        )
    }
}
