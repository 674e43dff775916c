/*
 * Maps each amount from a source flow to display text, reading the view model's mode toggle, asset
 * and settings anew for every amount, so later changes show only from the next amount.
 */
package app.send.flow

import app.common.ext.MathPrecision
import app.numberformat.NumberFormatter
import io.lanrerex.android.presentation.ui.send.main.SendViewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Formatted-amount string flow. Maps each BigDecimal into a String
 * via NumberFormatter.formatAbbreviated / formatWithSuffix based on the isAssetAmountMode toggle.
 */
class FormattedAmountFlow(
    private val source: Flow<BigDecimal>,
    private val viewModel: SendViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { amount ->
            val settings = viewModel.settings
            val currency = settings.currency.code
            val asset = viewModel.selectedAsset.value
            val assetSymbol = asset?.symbol ?: ""
            // In asset mode the amount gets the asset symbol as suffix, or no suffix when no asset
            // is selected; otherwise it is abbreviated with the currency code.
            val formatted = if (viewModel.isAssetAmountMode.value) {
                NumberFormatter.formatWithSuffix(amount, MathPrecision.PRECISE, assetSymbol, 4)
            } else {
                NumberFormatter.formatAbbreviated(amount, MathPrecision.PRECISE, currency)
            }
            collector.emit(formatted)
        }
    }
}
