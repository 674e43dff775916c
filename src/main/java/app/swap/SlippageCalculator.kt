/*
 * Computes a slippage percentage for a swap quote and exposes it as a flow of SlippageValue. In
 * AUTO mode a one-shot flow emits either the caller's selected percentage or one derived from gas
 * cost relative to the value swapped. In CUSTOM mode the user's stored percentage is compared with
 * that same derived figure to choose a warning or danger status. computeSlippage resolves the
 * source, destination and native tokens through the token query and gives up with null if any is
 * missing.
 */
package app.swap

import android.app.Application
import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.blockchain.gas.GasFeeUtils
import io.lanrerex.android.data.entities.token.PegType
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import app.common.ext.MathPrecision
import app.common.ext.isZero
import app.settings3.SwapSettingsRepository
import app.settings4.GasSettingsMode as SwapQuoteState
import app.tokenlist.TokenQuery as SwapTokenRepository
import java.math.BigDecimal
import java.math.MathContext

class SlippageCalculator internal constructor(
    private val swapSettingsRepository: SwapSettingsRepository,
    private val getTokenByAddressUseCase: SwapTokenRepository
): QuoteSource {

    /**
     * Returns null only when estimatedAmount is null or a token lookup fails; otherwise it always
     * returns a clamped value. Example: 1e18 base units of an 18-decimal token priced 2000 is
     * worth 2000. A gas fee worth 2 with estimatedAmount "1" gives 2*10/2000 = 0.01, which a
     * non-pegged pair clamps up to 0.5.
     */
    private suspend fun computeSlippage(
        quoteQueryData: QuoteQueryData,
        estimatedAmount: String?,
        fee: GasFee
    ): Float? {
        if (estimatedAmount == null) return null

        val sourceToken = getTokenByAddressUseCase.queryTokens(null, quoteQueryData.fromTokenAddress) ?: return null
        val destinationToken = getTokenByAddressUseCase.queryTokens(null, quoteQueryData.toTokenAddress) ?: return null

        // Shifts the raw amount by the token's decimals to whole units, then multiplies by the
        // token's price in app currency to get the value spent.
        val valueSpentFrom = quoteQueryData.amount.movePointLeft(sourceToken.decimals).multiply(sourceToken.priceInAppCurrency)

        val nativeTokenAddress = NetworkConfig.ChainLookup2.fromChainId(sourceToken.chainId).nativeToken.address
        val nativeToken = getTokenByAddressUseCase.queryTokens(null, nativeTokenAddress) ?: return null
        // The fee is in the native token's smallest unit, so it is scaled by the native token's
        // decimals before pricing.
        val gasBouncedMoved = GasFeeUtils.feeValue(fee).movePointLeft(nativeToken.decimals)
        val gasBounced = gasBouncedMoved.multiply(nativeToken.priceInAppCurrency)
        val valueTakenByGas = gasBounced.multiply(BigDecimal(estimatedAmount))

        // A zero spend value would make the division fail, so it yields null and the peg-based
        // default below applies instead.
        val result = if (isZero(valueSpentFrom)) {
            null
        } else {
            valueTakenByGas.multiply(BigDecimal(10)).divide(valueSpentFrom, MathContext.DECIMAL128).toFloat()
        }

        // Pairs of pegged tokens are clamped to a tighter range
        val areBothTokensPegged = (destinationToken.tokenPeg is PegType.PeggedToUsd || destinationToken.tokenPeg is PegType.PeggedToEur) && (sourceToken.tokenPeg is PegType.PeggedToUsd || sourceToken.tokenPeg is PegType.PeggedToEur)
        // Pegged pairs are limited to 0.1–0.5 with a default of 0.3. Other pairs are limited to
        // 0.5–1.0 with a default of 0.5.
        if (areBothTokensPegged) {
            if (result == null) {
                return 0.3f
            } else if (result < 0.1f) {
                return 0.1f
            } else if (result > 0.5f) {
                return 0.5f
            }
        } else {
            if (result == null) {
                return 0.5f
            } else if (result < 0.5f) {
                return 0.5f
            } else if (result > 1.0f) {
                return 1.0f
            }
        }

        return result
    }

    override suspend fun firstSlippageOrNull(
        slippage: SwapQuoteState,
        quoteQueryData: QuoteQueryData,
        gasFee: GasFee,
        quotedToAmount: String?,
        selectedSlippagePercentage: Float?
    ): SlippageValue? {
        // Takes the first emission. In AUTO mode that is the only one, and it is null when nothing
        // was emitted.
        return slippageFlow(
            slippage = slippage,
            quoteQueryData = quoteQueryData,
            gasFee = gasFee,
            quotedToAmount = quotedToAmount,
            selectedSlippagePercentage = selectedSlippagePercentage
        ).firstOrNull()
    }

    override fun slippageFlow(
        slippage: SwapQuoteState,
        quoteQueryData: QuoteQueryData,
        gasFee: GasFee,
        quotedToAmount: String?,
        selectedSlippagePercentage: Float?
    ): Flow<SlippageValue> {
        val slippageFlow = when (slippage) {
            SwapQuoteState.AUTO -> {
                flow {
                    // Without a quoted amount, the caller's selected percentage is used as is. If
                    // that is also null, the flow completes without emitting.
                    val slippagePercentage = when (quotedToAmount == null) {
                        true -> selectedSlippagePercentage?.toString()
                        false -> computeSlippage(
                            quoteQueryData,
                            quotedToAmount,
                            gasFee
                        )?.toString()
                    }

                    slippagePercentage?.let {
                        emit(
                            SlippageValue(
                                value = it,
                                type = QuoteStatus.NORMAL
                            )
                        )
                    }
                }
            }
            SwapQuoteState.CUSTOM -> {
                // Re-evaluates on every change to the stored custom slippage, so the status
                // follows user edits.
                swapSettingsRepository.customSlippageFlow
                    .map { customSlippagePercentage ->
                        if (customSlippagePercentage == null) {
                            return@map null
                        }

                        val computedSlippage =
                            if (quotedToAmount == null) selectedSlippagePercentage else computeSlippage(
                                quoteQueryData,
                                quotedToAmount,
                                gasFee
                            )

                        // A null or zero computed value is skipped to avoid dividing by zero in
                        // the ratio below.
                        if (computedSlippage == null || computedSlippage == 0.0f) {
                            return@map null
                        }

                        // Example: a custom value of 1.0 against a computed 0.5 gives a ratio of
                        // 2.0, which is outside 0.75–1.25 and therefore flagged. A custom value of
                        // 0.55 gives 1.1, which is not flagged.
                        val multiplier = customSlippagePercentage / computedSlippage
                        val status = 0.75f > multiplier || multiplier > 1.25f
                        val formattedCustomSlippage = NumberFormatter.formatAbbreviated(BigDecimal(customSlippagePercentage.toString()), MathPrecision.PRECISE, null)
                        return@map Pair(formattedCustomSlippage, status)
                    }
                    .map {
                        // A flagged ratio becomes DANGER. An in-range ratio, or a null pair from
                        // the early returns, becomes WARNING with a null value.
                        SlippageValue(
                            value = it?.first,
                            type = it?.second?.let { status ->
                                if (status) {
                                    QuoteStatus.DANGER
                                } else {
                                    QuoteStatus.WARNING
                                }
                            } ?: QuoteStatus.WARNING
                        )
                    }
            }
        }
        return slippageFlow
    }

    /**
     * Picks the mode label and appends the percentage with a percent sign only when one is given.
     */
    override fun getSlippageLabel(context: Application, slippage: SwapQuoteState, slippagePercentage: String?): String {
        val labelResId = when (slippage) {
            SwapQuoteState.AUTO -> R.string.text_swap_slippage_auto
            SwapQuoteState.CUSTOM -> R.string.text_swap_slippage_custom
        }

        val slippageLabel = context.getString(labelResId)

        return if (slippagePercentage == null) {
            slippageLabel
        } else {
            "$slippageLabel $slippagePercentage%"
        }
    }
}
