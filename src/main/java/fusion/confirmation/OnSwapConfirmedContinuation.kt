/*
 * Runs a confirmed fusion swap for the view model. It clears the warning, requests a fresh fusion
 * quote and prices both sides in USD. It then tracks a fusion analytics event, submits the order
 * on the IO dispatcher and tracks a swap event. Finally it saves both tokens as custom assets in
 * the app-wide scope and navigates to the submitted screen. It returns before any request if
 * either token is missing.
 */
package fusion.confirmation

import app.common.ext.capitalize
import app.common.ext.toBigDecimalScaled
import app.util4.CoroutineScopes
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import java.math.BigDecimal
import kotlinx.coroutines.launch
import app.settings3.AssetsSettingsRepository.AssetsSettingsRepositoryImpls.addCustomTokenIfNeeded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokens.flows.GetTokenUsdPriceUseCaseImpl

/**
 * Suspends on the quote, price and submit calls, so any exception thrown there propagates and
 * skips every later step, including navigation.
 */
internal suspend fun FusionConfirmationViewModel.onSwapConfirmed() {
    // Posted first, so the warning is cleared even when a missing token makes the function return
    // just below.
    savedArgsState.postValue(NoWarningState.INSTANCE)
    // The tokens are captured into locals here, and these locals are the ones later passed to
    // addCustomTokenIfNeeded.
    val fromToken = fromToken ?: return
    val toToken = toToken ?: return
    val networkConfig = appSettingsRepository.getNetworkConfig()
    // A new quote is requested from the stored quote, the network config and the checkPermit()
    // result, rather than reusing an earlier fusion quote.
    val fusionQuote = fusionQuoteUseCase.requestQuote(quote, networkConfig, checkPermit())
    // The cast requires the injected price use case to be GetTokenUsdPriceUseCaseImpl; any other
    // implementation makes this line throw ClassCastException.
    val usdPrices = (tokenUsdPriceUseCase as GetTokenUsdPriceUseCaseImpl).getUsdPrices(
        appSettingsRepository.getNetworkConfig(),
        listOf(fromToken.address, toToken.address),
    )
    // The USD value is the unit price multiplied by the scaled raw amount. A token with no price
    // entry yields null, which both events later record as BigDecimal.ZERO.
    val fromTokenPrice = usdPrices[fromToken.address]?.multiply(
        fusionQuote.rawFusionQuote.sellAmount.toBigDecimalScaled(fromToken.decimals),
    )
    val toTokenPrice = usdPrices[toToken.address]?.multiply(
        fusionQuote.rawFusionQuote.buyAmount.toBigDecimalScaled(toToken.decimals),
    )

    // Events are tracked with the tokens the view model holds at this moment
    this@onSwapConfirmed.fromToken?.let { currentFromToken ->
        this@onSwapConfirmed.toToken?.let { currentToToken ->
            analytics.track(
                AnalyticsEvent.FusionSwapEvent(
                    fromToken = currentFromToken.name,
                    toToken = currentToToken.name,
                    chainId = appSettingsRepository.getNetworkConfig().chainId,
                    chainName = appSettingsRepository.getNetworkConfig().name,
                    fromTokenAddress = currentFromToken.address,
                    inputAmount = BigDecimal(fusionQuote.rawFusionQuote.sellAmount),
                    outputAmount = BigDecimal(fusionQuote.rawFusionQuote.buyAmount),
                    outputAmountUsd = toTokenPrice ?: BigDecimal.ZERO,
                    inputAmountUsd = fromTokenPrice ?: BigDecimal.ZERO,
                    currency = "",
                    suggested = false,
                    isWithoutAllowance = false,
                    // unknown wallet data counts as a plain address
                    walletType = when (withContext(Dispatchers.IO) { walletsRepository.getWallet(getWalletAddress()) }?.base) {
                        // Only bases 0, 1, 3 and 4 have branches. Base 2, null and every other
                        // value fall through to Address.
                        0 -> AnalyticsEvent.WalletType.Bip32
                        1 -> AnalyticsEvent.WalletType.PrivateKey
                        3 -> AnalyticsEvent.WalletType.LedgerNanoX
                        4 -> AnalyticsEvent.WalletType.RalvaVik1inch
                        else -> AnalyticsEvent.WalletType.Address
                    },
                    walletAddress = getWalletAddress(),
                    sideTriggered = "AUTO".capitalize(),
                    swapType = "FUSION".capitalize(),
                ),
            )
        }
    }

    // The fusion event is tracked before submitSwap and the swap event only after it returns, so a
    // failing submit still records the fusion event but never the swap event.
    // The order's receiver is the wallet itself.
    withContext(Dispatchers.IO) {
        // Suspends on Dispatchers.IO until submitSwap returns. If it throws, asset saving and
        // navigation are also skipped.
        requestFusionSwapUseCase.submitSwap(
            fusionQuote,
            appSettingsRepository.getNetworkConfig(),
            getWalletAddress(),
            getWalletAddress(),
        )
    }

    // Carries the same fields as the fusion event except currency, suggested, isWithoutAllowance
    // and swapType. The wallet is looked up again on IO here.
    this@onSwapConfirmed.fromToken?.let { currentFromToken ->
        this@onSwapConfirmed.toToken?.let { currentToToken ->
            analytics.track(
                AnalyticsEvent.SwapEvent(
                    fromToken = currentFromToken.name,
                    toToken = currentToToken.name,
                    chainId = appSettingsRepository.getNetworkConfig().chainId,
                    chainName = appSettingsRepository.getNetworkConfig().name,
                    fromTokenAddress = currentFromToken.address,
                    inputAmount = BigDecimal(fusionQuote.rawFusionQuote.sellAmount),
                    outputAmount = BigDecimal(fusionQuote.rawFusionQuote.buyAmount),
                    outputAmountUsd = toTokenPrice ?: BigDecimal.ZERO,
                    inputAmountUsd = fromTokenPrice ?: BigDecimal.ZERO,
                    walletType = when (withContext(Dispatchers.IO) { walletsRepository.getWallet(getWalletAddress()) }?.base) {
                        0 -> AnalyticsEvent.WalletType.Bip32
                        1 -> AnalyticsEvent.WalletType.PrivateKey
                        3 -> AnalyticsEvent.WalletType.LedgerNanoX
                        4 -> AnalyticsEvent.WalletType.RalvaVik1inch
                        else -> AnalyticsEvent.WalletType.Address
                    },
                    walletAddress = getWalletAddress(),
                    sideTriggered = "AUTO".capitalize(),
                ),
            )
        }
    }

    // Launched in the app-wide scope, so this function does not wait for it and the token saving
    // can outlive the view model's own scope.
    CoroutineScopes.appScope.launch {
        assetsSettingsRepository.addCustomTokenIfNeeded(fromToken)
        assetsSettingsRepository.addCustomTokenIfNeeded(toToken)
    }
    // The two nulls fill unnamed parameters. fromAmount comes from the stored quote's amount,
    // while toAmount is the fresh quote's raw buy amount and minReceived is its buyFiat as a
    // string.
    navigate(
        resourcesProvider.createSwapSubmittedScreen(
            NewDalraNoInfo.Swap(
                appSettingsRepository.getNetworkConfig().chainId,
                null,
                null,
                fromTokenAddress = fusionQuote.queryData.fromTokenAddress,
                toTokenAddress = fusionQuote.queryData.toTokenAddress,
                fromAmount = quote.amount.toString(),
                toAmount = fusionQuote.rawFusionQuote.buyAmount,
                minReceived = fusionQuote.buyFiat.toString(),
            ),
        ),
    )
}
