/*
 * Computes the largest amount of a token an address can send. The balance comes from the token
 * query. For the native token, gas price times gas limit, shifted by the token's decimals, is
 * deducted first. The result is then scaled to those decimals.
 */
package swap

import app.erc20.MaxAvailableBalanceUseCase
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenQuery
import app.transaction2.GasFeeSource
import app.util4.CrashReporter
import gas.GasEstimateTarget
import app.gas.GasScope
import io.lanrerex.android.data.blockchain.gas.GasFeeUtils
import kotlinx.coroutines.flow.firstOrNull
import java.math.BigDecimal
import java.math.RoundingMode

class MaxAvailableBalanceUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val chainProvider: GasFeeSource,
    private val getTokenByAddressUseCase: TokenQuery
) : MaxAvailableBalanceUseCase {

    override suspend fun getMaxAvailableBalanceText(
        scope: GasScope,
        address: String,
        gasRequest: GasEstimateTarget
    ): String {
        // Passes no gas limit, so the network config estimate is used; e.g. 1.500000 becomes
        // "1.5", with no exponent form.
        return calculateMaxAvailableBalance(scope, address, null, gasRequest).stripTrailingZeros().toPlainString()
    }

    override suspend fun calculateMaxAvailableBalance(
        scope: GasScope,
        address: String,
        gasLimit: BigDecimal?,
        gasRequest: GasEstimateTarget
    ): BigDecimal {
        // A missing token or balance yields zero rather than an error.
        val token = getTokenByAddressUseCase.queryTokens(null, address) ?: return BigDecimal.ZERO
        val tokenBalance = token.assetModel?.assetBalance ?: return BigDecimal.ZERO
        var maxAmount: BigDecimal = tokenBalance

        if (token.isNative) {
            // Only the first gas fee is read; an empty flow makes the fee zero, leaving the full
            // balance.
            val gasPrice = chainProvider.observeGasFee(scope).firstOrNull()?.let { GasFeeUtils.feeValue(it) } ?: BigDecimal.ZERO
            val gasLimitValue = gasLimit ?: NetworkConfig.estimateGasLimit(appSettingsRepository.getNetworkConfig(), gasRequest)

            val estimatedFeeWei = gasPrice * gasLimitValue

            // Estimated fee in token currency
            val feeInToken = estimatedFeeWei.movePointLeft(token.decimals)

            // Example: balance 1 and a fee of 2×3 with 2 decimals, which is 0.06, give 0.94; a fee
            // above the balance gives 0.
            maxAmount = (tokenBalance - feeInToken)
                .let { if (it >= BigDecimal.ZERO) it else BigDecimal.ZERO } // Ensure non-negative
        }
        return try {
            // Plain setScale throws when digits would be lost; the fallback rounds down, so the
            // result never exceeds the computed amount.
            maxAmount.setScale(token.decimals)
        } catch (e: java.lang.ArithmeticException) {
            CrashReporter.logException(IllegalArgumentException("Unable to perform scale $maxAmount to ${token.decimals}"))
            maxAmount.setScale(token.decimals, RoundingMode.DOWN)
        }
    }
}
