/*
 * Recomputes a transaction's fee after a new gas fee is chosen and checks whether the native-token
 * balance covers it. The new fee goes into a copy of the transaction. That copy feeds the signing
 * input, which the calculator prices with the given gas limit. The scaled balance is then compared
 * with the fee, and a shortfall gives a red error item in place of the estimator's item. The copy,
 * the shortfall flag and the item are returned together.
 */
package app.fee.update

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.common.ext.hexEncodeWithPrefix
import app.common.ext.resolveThemeColor
import app.diff.FeeItem
import app.gas.GasScope
import app.gas3.SigningFeeCalculator
import app.network.NetworkConfig
import app.signing2.TxSigningService
import app.tokenlist.TokenQuery
import app.transaction2.GasEstimator2
import domain.swap.model.Amount
import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.web3.api.model.EthTxItem
import java.math.BigDecimal
import java.math.BigInteger

class GetUpdatedFeeItemsUseCaseImpl(
    private val application: Application,
    private val getTokenByAddressUseCase: TokenQuery,
    private val gasFeeCalculator: SigningFeeCalculator,
    private val feeItemMapper: GasEstimator2,
    private val assetBalanceChecker: TxSigningService
) : GetUpdatedFeeItemsUseCase {

    override suspend fun invoke(
        gasScope: GasScope,
        gasFee: GasFee,
        gasLimit: BigDecimal,
        txItem: EthTxItem,
        sourceAddress: String,
        networkConfig: NetworkConfig
    ): GetUpdatedFeeResult {
        // Only the fields of the chosen fee type are set; the others keep the values txItem had.
        // Each BigDecimal is truncated to an integer by toBigInteger before it is encoded.
        val updTxItem = when (gasFee) {
            is GasFee.Eip1559 ->
                txItem.copy(
                    maxFeePerGas = gasFee.maxFee.toBigInteger().hexEncodeWithPrefix(),
                    maxPriorityFeePerGas =
                    gasFee.maxPriorityFee.toBigInteger().hexEncodeWithPrefix()
                )

            is GasFee.Legacy ->
                txItem.copy(gasPrice = gasFee.value.toBigInteger().hexEncodeWithPrefix())

        }
        val model = getTokenByAddressUseCase.queryTokens(
            networkConfig.nativeToken.address,
            sourceAddress,
            networkConfig,
        )
        // Moves the decimal point right by the token's decimals, so 1.5 with 18 decimals becomes
        // 1500000000000000000. If no token or balance is found, this is null.
        val balanceAmount = model?.assetModel?.assetBalance
            ?.movePointRight(networkConfig.nativeToken.decimals)
            ?.toBigInteger()
        // The signing input is built from updTxItem, so it carries the new fee fields.
        val input = assetBalanceChecker.buildSigningInput(
            gasScope, updTxItem, sourceAddress, networkConfig
        )
        val feeAmount = gasFeeCalculator.calculate(gasLimit, gasFee, networkConfig, input)
        // For a range the high bound is used, so the balance is checked against the worst case.
        // Any other Amount kind gives null.
        val fee = when (feeAmount) {
            is Amount.SingleAmount -> feeAmount.value
            is Amount.RangeAmount -> feeAmount.high
            else -> null
        }
        // A missing balance or fee counts as enough, so no error is shown and the estimator runs.
        val notEnough = if (balanceAmount != null && fee != null) {
            fee.toBigInteger() > balanceAmount
        } else false
        val feeItems = if (notEnough) {
            val title =
                application.getString(R.string.confirm_not_enough_gas, networkConfig.nativeToken.symbol)
            val spannable = SpannableStringBuilder(title).apply {
                // Colors the whole title, from 0 to its length, with the theme's error color.
                setSpan(
                    ForegroundColorSpan(
                        application.resolveThemeColor(
                            R.attr.text_icons_error
                        )
                    ), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            FeeItem(title = spannable, subtitle = "", value = "", isError = true)
        } else {
            // Reached only when the balance covers the fee. The estimator gets the Amount itself,
            // so a range stays a range.
            feeItemMapper.estimateForAddress(feeAmount, networkConfig)
        }
        return GetUpdatedFeeResult(updTxItem, notEnough, feeItems)
    }

}
