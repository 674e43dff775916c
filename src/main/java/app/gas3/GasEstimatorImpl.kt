package app.gas3

import app.common.ext.MathPrecision
import app.diff.FeeItem
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenQuery
import io.lanrerex.android.data.blockchain.gas.GasFee
import java.math.BigDecimal

/**
 * The fee row of a transaction: the most it can cost in the network's coin ([gasLimit] times
 * the fee's gas price, or its EIP-1559 max fee) and that amount in the app's currency.
 */
class GasEstimatorImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val tokenQuery: TokenQuery,
) {

    suspend fun estimateWithDefaults(gasLimit: BigDecimal, fee: GasFee, network: NetworkConfig): FeeItem {
        val price = when (fee) {
            is GasFee.Legacy -> fee.value
            is GasFee.Eip1559 -> fee.maxFee
        }
        val native = network.nativeToken
        val amount = price.multiply(gasLimit).movePointLeft(native.decimals)
        // The coin's price is looked up as a token of the network; an unknown price leaves the fiat out.
        val fiat = tokenQuery.queryTokens(network, native.address)?.priceInAppCurrency?.let {
            NumberFormatter.formatAbbreviated(amount.multiply(it), MathPrecision.MIDDLE, appSettingsRepository.currency.code)
        }
        return FeeItem(
            fee1Text = NumberFormatter.formatWithSuffix(amount, MathPrecision.PRECISE, native.symbol),
            fee1FiatLeft = fiat.orEmpty(),
        )
    }
}
