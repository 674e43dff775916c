/*
 * Builds quote query data from a token pair. The from token's input amount is scaled by its
 * decimals, then set on a builder together with both token addresses and the Fusion flag.
 */
package app.swap2

import app.network.NetworkConfig
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import java.math.BigDecimal

internal class QueryDataBuilder(private val viewModel: PresetsQueryViewModel) {

    fun build(
        input: String,
        chain: NetworkConfig,
        tokenPair: TokensAmountData
    ): QuoteQueryData {
        val fromToken = tokenPair.fromToken
        // Amount in the token's smallest units
        val amountWei = tokenPair.inputAmount.toBigDecimalOrNull()?.movePointRight(
            fromToken.decimals
        ) ?: BigDecimal.ZERO
        return QuoteQueryData(
            QuoteQueryData.QuoteQueryDataBuilder().apply {
                // Fusion is asked for only while the swap's Fusion setting is on.
                isFusionSettingEnabled = viewModel.walletRepository.isEnabled
                fromTokenAddress = fromToken.address
                toTokenAddress = tokenPair.toToken.address
                // Example: "1.5" with 18 decimals gives 1500000000000000000. Input text that is
                // not a number gives zero instead of an error.
                amount = amountWei
            }
        )
    }
}
