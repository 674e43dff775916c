package app.brileria.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.common.ext.MathPrecision
import app.data.SwapRepository
import app.di2.BuyArgsResolver
import app.network.NetworkConfig
import app.numberformat.formatCurrency
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.brileria.model.BuyDisclaimerArgs
import tokens.flows.GetTokenUsdPriceUseCaseImpl

private const val USD_CODE = "usd"

class DisclaimerViewModel(
    val application: Application,
    val analytics: AnalyticsTracker,
    val priceRepository: GetTokenUsdPriceUseCaseImpl,
    val buyFiatRepository: SwapRepository,
    argsResolver: BuyArgsResolver,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Resolved once when the view model is created. chain below is derived from it at the same
     * time.
     */
    val args = argsResolver.resolve(savedStateHandle)
    val chain = NetworkConfig.byId(args.chainId)

    /**
     * The purchase value as text: the fiat amount for USD purchases,
     * otherwise the token amount priced in USD, or empty when no price is known.
     */
    suspend fun calculateFiatAmount(args: BuyDisclaimerArgs) =
        if (args.currencyCode.equals(USD_CODE, ignoreCase = true))
            /**
             * USD purchases report the fiat amount as typed, with no price lookup. Other
             * currencies use the token's USD price times the token amount. For example, a price of
             * 2 with an amount of 3 gives a value of 6 before formatting.
             */
            args.fiatAmount.toString() else {
            (priceRepository.getTokenUsdPrice(chain, args.tokenAddress))
                ?.multiply(args.tokenAmount.toBigDecimal())?.formatCurrency(MathPrecision.MIDDLE) ?: ""
        }
}
