package fusion.confirmation

import app.common.ext.capitalize
import app.common.ext.toBigDecimalScaled
import app.util4.CoroutineScopes
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import java.math.BigDecimal
import kotlinx.coroutines.launch
import tokens.flows.GetTokenUsdPriceUseCaseImpl

/**
 * Loading is posted before anything else, so a missing token ends the coroutine with the loading
 * state still showing and nothing requested or submitted.
 */
fun FusionConfirmationViewModel.onSwapConfirmed() = launchSource {
    mutableState.post(ConfirmationLoading)
    val fromToken = fromToken ?: return@launchSource
    val toToken = toToken ?: return@launchSource
    val networkConfig = appSettings.getNetworkConfig()
    val fusionQuote = fusionQuoteUseCase.requestQuote(quote, networkConfig, checkPermit())
    // The cast fails with ClassCastException unless the injected use case is this implementation;
    // getUsdPrices is only reached through it.
    val usdPrices = (albeRioUseCase as GetTokenUsdPriceUseCaseImpl).getUsdPrices(
        appSettings.getNetworkConfig(),
        listOf(fromToken.address, toToken.address),
    )
    // USD value is unit price times the sell amount scaled by the token's decimals; with no price
    // for the address it stays null and is tracked as zero.
    val fromTokenPrice = usdPrices[fromToken.address]?.multiply(
        fromToken.decimals.toBigDecimalScaled(fusionQuote.rawFusionQuote.sellAmount),
    )
    val toTokenPrice = usdPrices[toToken.address]?.multiply(
        toToken.decimals.toBigDecimalScaled(fusionQuote.rawFusionQuote.buyAmount),
    )

    // Events are tracked with the tokens the view model holds at this moment
    this@onSwapConfirmed.fromToken?.let { currentFromToken ->
        this@onSwapConfirmed.toToken?.let { currentToToken ->
            analytics.track(
                AnalyticsEvent.FusionSwapEvent(
                    fromToken = currentFromToken.name,
                    toToken = currentToToken.name,
                    chainId = appSettings.getNetworkConfig().chainId,
                    chainName = appSettings.getNetworkConfig().name,
                    fromTokenAddress = currentFromToken.address,
                    inputAmount = BigDecimal(fusionQuote.rawFusionQuote.sellAmount),
                    outputAmount = BigDecimal(fusionQuote.rawFusionQuote.buyAmount),
                    outputAmountUsd = toTokenPrice ?: BigDecimal.ZERO,
                    inputAmountUsd = fromTokenPrice ?: BigDecimal.ZERO,
                    currency = "",
                    suggested = false,
                    isWithoutAllowance = false,
                    // unknown wallet data counts as a plain address
                    walletType = when (wallets.getWalletData(getWalletAddress())?.base) {
                        // Wallet data with an unlisted base value, including 2, falls through to
                        // Address, the same as missing data.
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
    requestFusionSwapUseCase.submitSwap(
        quote = fusionQuote,
        networkConfig = appSettings.getNetworkConfig(),
        fromUserTokenAddress = getWalletAddress(),
        permit = savedStateHandle.get("permit"),
    )

    // Tokens are read again from the view model rather than the locals checked at the start, so a
    // token cleared meanwhile skips this event silently.
    this@onSwapConfirmed.fromToken?.let { currentFromToken ->
        this@onSwapConfirmed.toToken?.let { currentToToken ->
            analytics.track(
                AnalyticsEvent.SwapEvent(
                    fromToken = currentFromToken.name,
                    toToken = currentToToken.name,
                    chainId = appSettings.getNetworkConfig().chainId,
                    chainName = appSettings.getNetworkConfig().name,
                    fromTokenAddress = currentFromToken.address,
                    inputAmount = BigDecimal(fusionQuote.rawFusionQuote.sellAmount),
                    outputAmount = BigDecimal(fusionQuote.rawFusionQuote.buyAmount),
                    outputAmountUsd = toTokenPrice ?: BigDecimal.ZERO,
                    inputAmountUsd = fromTokenPrice ?: BigDecimal.ZERO,
                    walletType = when (wallets.getWalletData(getWalletAddress())?.base) {
                        // Same base-to-type mapping as the fusion event; change both together.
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

    // Running in the app scope lets adding the tokens outlive this view model after navigation
    // away.
    CoroutineScopes.appScope.launch {
        assets.addCustomToken(this@onSwapConfirmed.fromToken)
        assets.addCustomToken(this@onSwapConfirmed.toToken)
    }
    // amountFrom comes from the original quote while amountTo comes from the fusion quote's buy
    // amount.
    navigate(
        resources.newDalraNoScreen(
            NewDalraNoInfo.Swap(
                chainId = appSettings.getNetworkConfig().chainId,
                null,
                null,
                fromTokenAddress = fusionQuote.order.fromTokenAddress,
                toTokenAddress = fusionQuote.order.toTokenAddress,
                amountFrom = quote.amount.toString(),
                amountTo = fusionQuote.rawFusionQuote.buyAmount,
                amountUsdTo = fusionQuote.buyFiat.toString(),
            ),
        ),
    )
}
