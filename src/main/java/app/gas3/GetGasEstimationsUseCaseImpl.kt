/*
 * Turns a transaction fee into display text held in a FeeItem. The first getTxFee asks the fee
 * calculator for an Amount built from gas limit, gas fee and signing input, then passes it to the
 * second. The second looks up the network's native token and formats each figure twice: once as a
 * gas value in the chosen display mode and once as a price in the app currency. Range, single and
 * layer-one/layer-two pair amounts each fill different FeeItem fields. When no network is passed,
 * the configured network is used.
 */
package app.gas3

import android.content.Context
import app.common.ext.MathPrecision
import app.common.ext.formatInBillions
import domain.swap.model.Amount
import estimation.AmountDisplayMode
import app.diff.FeeItem
import app.numberformat.NumberFormatter
import app.transaction2.GasEstimator2
import app.transaction2.GasFeeCalculator
import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.entities.token.TokenModel
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenQuery
import java.math.BigDecimal
import wallet.core.jni.proto.Ethereum

internal class GetGasEstimationsUseCaseImpl(
    private val context: Context,
    private val appSettingsRepository: AppSettingsRepository,
    private val getTokenByAddressUseCase: TokenQuery,
    private val gasEstimator: GasFeeCalculator,
) : GasEstimator2 {

    override suspend fun getTxFee(
        gasLimit: BigDecimal,
        gasFee: GasFee,
        input: Ethereum.SigningInput.Builder,
        currentNetwork: NetworkConfig?,
        addNativeForSign: Boolean,
        displayMode: AmountDisplayMode,
    ): FeeItem {
        // The calculator gets the configured network when currentNetwork is null; the second
        // getTxFee applies the same fallback.
        val amount = gasEstimator.getFeeEstimation(
            gasLimit = gasLimit,
            gasFee = gasFee,
            transactionBuilder = input,
            networkConfig = currentNetwork ?: appSettingsRepository.getNetworkConfig()
        )
        return getTxFee(amount, currentNetwork, addNativeForSign, displayMode)
    }

    override suspend fun getTxFee(
        amount: Amount,
        currentNetwork: NetworkConfig?,
        addNativeForSign: Boolean,
        displayMode: AmountDisplayMode,
    ): FeeItem {
        val network = currentNetwork ?: appSettingsRepository.getNetworkConfig()
        val nativeToken = network.nativeToken
        // The native token supplies the decimals, code and price that every formatting step needs,
        // so without it no fee can be shown and the lookup throws.
        val ethToken =
            getTokenByAddressUseCase.queryTokens(network, nativeToken.address)
                ?: throw IllegalArgumentException("Can't find native token price")
        return when (amount) {

            is Amount.RangeAmount -> {
                // For a range, the gas text shows only the high bound.
                val formattedGasPriceEstimation =
                    formatGasValue(amount.high, ethToken, displayMode)
                val lower = formatInAppCurrency(amount.low, ethToken)
                val higher = formatInAppCurrency(amount.high, ethToken)
                // If both bounds produce identical currency text, the low one is left empty so
                // that only the high value appears.
                FeeItem(
                    gasPrice = formattedGasPriceEstimation,
                    inAppCurrencyPriceEstimation = if (lower == higher) "" else lower,
                    inAppCurrencyPriceHigh = higher,
                    addNativeForSign = addNativeForSign,
                )
            }

            is Amount.SingleAmount -> {
                val formattedGasPriceEstimation =
                    formatGasValue(amount.value, ethToken, displayMode)
                val inAppCurrencyPriceEstimation =
                    formatInAppCurrency(amount.value, ethToken)
                FeeItem(
                    gasPrice = formattedGasPriceEstimation,
                    inAppCurrencyPriceHigh = inAppCurrencyPriceEstimation,
                    addNativeForSign = addNativeForSign,
                )
            }

            is Amount.PairAmount -> {
                // The first amount fills the main fields and the layer2 amount fills the bridge
                // fields, labelled with the layer_one and layer_two strings.
                val formattedGasPriceL1Estimation =
                    formatGasValue(amount.first, ethToken, displayMode)
                val inAppCurrencyPriceL1Estimation =
                    formatInAppCurrency(amount.first, ethToken)

                val formattedGasPriceL2Estimation =
                    formatGasValue(amount.layer2, ethToken, displayMode)
                val inAppCurrencyPriceL2Estimation =
                    formatInAppCurrency(amount.layer2, ethToken)
                FeeItem(
                    gasPrice = formattedGasPriceL1Estimation,
                    inAppCurrencyPriceHigh = inAppCurrencyPriceL1Estimation,
                    reignBridgeL2TitleRes = context.getString(R.string.layer_one),
                    reignBridgeL2GasPriceEstimation = formattedGasPriceL2Estimation,
                    reignBridgeL2InAppCurrencyPriceEstimation = inAppCurrencyPriceL2Estimation,
                    reignBridgeL2GasPriceTitleRes = context.getString(R.string.layer_two),
                    addNativeForSign = addNativeForSign,
                )
            }
        }
    }

    fun formatGasValue(
        gasFeeEstimate: BigDecimal,
        ethToken: TokenModel,
        displayMode: AmountDisplayMode,
    ): String {
        // NATIVE prints the raw value and UNITS goes through formatInBillions. ETH moves the point
        // left by the token decimals (for example, 21000000000000 wei with 18 decimals gives
        // 0.000021) and appends the token code.
        val formattedGasPriceEstimation = when (displayMode) {
            AmountDisplayMode.NATIVE -> {
                gasFeeEstimate.toString()
            }

            AmountDisplayMode.UNITS -> {
                gasFeeEstimate.formatInBillions(null)
            }

            AmountDisplayMode.ETH -> {
                NumberFormatter.formatWithSuffix(
                    gasFeeEstimate.movePointLeft(ethToken.decimals),
                    MathPrecision.MIDDLE,
                    ethToken.code,
                )
            }
        }
        return formattedGasPriceEstimation
    }

    fun formatInAppCurrency(
        gasEstimation: BigDecimal,
        ethToken: TokenModel,
    ): String {
        val currencyCode = appSettingsRepository.currency.code
        val nativeTokenPrice = ethToken.priceInAppCurrency

        // Wei is converted to whole tokens before multiplying by the per-token price; for example,
        // 1000000000000000 wei at 18 decimals is 0.001, which times a price of 2000 gives 2.
        val ethNativeTokenValue = gasEstimation.movePointLeft(ethToken.decimals)

        return NumberFormatter.formatAbbreviated(
            ethNativeTokenValue.multiply(nativeTokenPrice),
            MathPrecision.PRECISE,
            currencyCode
        )
    }
}
