/*
 * Turns a swap's raw from and to amounts into display strings, app-currency values and a price
 * impact. Both tokens are looked up by address, and each amount is multiplied by its token's
 * priceInAppCurrency. Those values feed PriceImpact, and formatPriceImpact wraps the formatted
 * to-side value together with the impact. A zero value travels as null and ends up as an empty
 * string or BigDecimal.ZERO in the result.
 */
package app.swap

import android.app.Application
import app.common.ext.MathPrecision
import app.common.ext.isZero
import app.numberformat.NumberFormatter
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenQuery
import app.util4.PriceImpact
import java.math.BigDecimal

class GetSwapAmountsUseCaseImpl(
    private val application: Application,
    private val appSettingsRepository: AppSettingsRepository,
    private val getTokenByAddressUseCase: TokenQuery,
) : GetSwapAmountsUseCase {
    override suspend fun getAmounts(
        fromAmountAddress: String,
        toAmountAddress: String,
        fromAmount: BigDecimal,
        toAmount: BigDecimal,
        toAmountUsd: BigDecimal?
    ): Amounts {
        val currencyCode = appSettingsRepository.currencyFlow.value.code
        // A missing token aborts the whole call with a Throwable instead of returning partial
        // amounts.
        val fromToken = getTokenByAddressUseCase.queryTokens(
            null, fromAmountAddress
        ) ?: throw Throwable("no such from token $fromAmountAddress")
        val toToken = getTokenByAddressUseCase.queryTokens(
            null, toAmountAddress
        ) ?: throw Throwable("no such to token $toAmountAddress")
        // A zero product, e.g. amount 5 at price 0, becomes null, so the fiat text stays empty
        // instead of showing a zero.
        val fromAmountUsd = fromAmount.multiply(fromToken.priceInAppCurrency).let {
            if (it.isZero()) null else it
        }
        val toAmountInCurrency = toAmount.multiply(toToken.priceInAppCurrency).let {
            if (it.isZero()) null else it
        }
        val impact = PriceImpact.calculatePriceImpact(fromAmountUsd, toAmountInCurrency)
        // Only computed when the caller supplies toAmountUsd: the impact from the token price
        // minus the impact from that supplied value, passed on as previousPriceImpact.
        val potentialBetterImpact = toAmountUsd?.let {
            impact.subtract(PriceImpact.calculatePriceImpact(fromAmountUsd, toAmountUsd))
        }
        return Amounts(
            fromAmountFormatted = NumberFormatter.formatWithSuffix(fromAmount, MathPrecision.PRECISE),
            fromFiatAmountFormatted = fromAmountUsd?.let { NumberFormatter.formatAbbreviated(it, MathPrecision.PRECISE, currencyCode) }
                .orEmpty(),
            toAmountFormatted = NumberFormatter.formatWithSuffix(toAmount, MathPrecision.PRECISE),
            toFiatAmountFormatted = PriceImpact.formatPriceImpact(
                application,
                impact,
                toAmountInCurrency?.let { NumberFormatter.formatAbbreviated(it, MathPrecision.MIDDLE, currencyCode) }
                    ?.let(NumberFormatter::withTildePrefix)
                    .orEmpty(),
                previousPriceImpact = potentialBetterImpact,
            ),
            priceImpact = impact,
            fromAmountFiat = fromAmountUsd ?: BigDecimal.ZERO,
            toAmountFiat = toAmountInCurrency ?: BigDecimal.ZERO,
        )
    }
}
