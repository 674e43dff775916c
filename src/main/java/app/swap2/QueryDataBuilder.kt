package app.swap2

import app.chain.Chain
import app.common.ext.parseToBigDecimal
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import java.math.BigDecimal

internal class QueryDataBuilder(private val viewModel: PresetsQueryViewModel) {

    /**
     * The input and chain arguments are not used; only the token pair shapes the query.
     */
    fun build(
        input: String,
        chain: Chain,
        tokenPair: TokensAmountData
    ): QuoteQueryData {
        val fromToken = tokenPair.fromToken
        // Amount in the token's smallest units
        val amountWei = tokenPair.inputAmount.parseToBigDecimal()?.movePointRight(
            fromToken.decimals
        ) ?: BigDecimal.ZERO
        return QuoteQueryData(
            QuoteQueryData.Builder().apply {
                // Fusion is only enabled when the repository exists and reports enabled; null
                // counts as disabled.
                isFusionEnabled = viewModel.walletRepository?.isEnabled == true
                fromTokenAddress = fromToken.address
                toTokenAddress = tokenPair.toToken.address
                amount = amountWei
            }
        )
    }
}
