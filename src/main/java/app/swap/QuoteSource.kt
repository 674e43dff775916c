package app.swap

import android.app.Application
import app.settings4.GasSettingsMode
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import kotlinx.coroutines.flow.Flow

/**
 * The swap's slippage for a quote (SlippageCalculator): the value of a mode (auto: from the gas
 * the swap costs against the value spent; custom: the stored value, with how far it lies from
 * the auto one) and its label.
 */
interface QuoteSource {
    suspend fun firstSlippageOrNull(
        slippage: GasSettingsMode,
        quoteQueryData: QuoteQueryData,
        gasFee: GasFee,
        quotedToAmount: String?,
        selectedSlippagePercentage: Float?,
    ): SlippageValue?

    fun slippageFlow(
        slippage: GasSettingsMode,
        quoteQueryData: QuoteQueryData,
        gasFee: GasFee,
        quotedToAmount: String?,
        selectedSlippagePercentage: Float?,
    ): Flow<SlippageValue>

    fun getSlippageLabel(context: Application, slippage: GasSettingsMode, slippagePercentage: String?): String
}
