/*
 * Turns swap-flow requests into navigation targets: each method packs its inputs into an argument
 * object and wraps it in a direction or action, and the class keeps no state between calls. Both
 * confirmation screens and the threats screen rely on a token status and reason list, which fall
 * back to benign and empty when no scan report is given. Slippage options can open either from a
 * live quote or from the confirm screen's query data and gas limit.
 */
package app.di2

import app.gas.GasScope
import app.navigation.args.NavigationRequest
import app.navigation3.Directions
import app.navigation3.SysaVikDirection
import app.navigation3.ShowcaseDirection
import app.navigation3.ShowcaseHeaderDirection
import app.navigation3.SignDirection
import app.navigation3.SlippageOptionsDirection
import app.navigation3.ToAddWalletOptions
import app.navigation3.ToCustomSlippage
import app.navigation3.ToScamThreats
import app.navigation3.ToTokensPickerDirections
import app.navigation3.ToWalletsDirections
import app.navigation3.DalraNoDirection
import app.quote.ClassicQuoteItem
import app.quote.FusionQuoteItem
import app.quote.QuoteState
import app.scan.result.TelviDorReport
import app.scan.result.TokenStatus
import app.swap.confirmation.ToPinAction
import app.swap2.ApproveTokenAction
import app.swap2.ConfirmSwapAction
import app.swap2.FusionConfirmAction
import app.swap2.TermsDialogAction
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.data.model.SwapMode
import io.lanrerex.android.feature.gas.impl.txcost.SysaVikWithTxCostArguments
import io.lanrerex.android.feature.picker.tokens.AlroNixParams
import io.lanrerex.android.domain.scam_protection.api.ReasonItem
import io.lanrerex.android.feature.scam_protection.api.ThreatsArguments
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmArgs
import io.lanrerex.android.feature.swap.impl.settings.SlippageOptionsArguments
import io.lanrerex.android.feature.terms.impl.TermsParams

class SwapScreenFactory {
    /**
     * Always passes true; callers cannot choose another value.
     */
    fun createLoadingState(): ToAddWalletOptions {
        return ToAddWalletOptions(true)
    }

    fun createSwapConfirmScreen(
        queryData: QuoteQueryData,
        swapSupportsPermits: Boolean,
        threatsMeta: TelviDorReport?,
        gasLimit: String,
    ): ConfirmSwapAction {
        // Without a scan report the token counts as benign with an empty reason list.
        val verificationStatus = threatsMeta?.status ?: TokenStatus.BENIGN
        val reason = threatsMeta?.reason ?: emptyList()
        // Arguments are positional, so their order must follow the SwapConfirmArgs parameters,
        // with gas limit second and permit support third.
        val params = SwapConfirmArgs(
            queryData,
            gasLimit,
            swapSupportsPermits,
            verificationStatus,
            reason)

        return ConfirmSwapAction(params)
    }

    /**
     * The scope is fixed to SWAP; only the gas limit and chain id vary between calls.
     */
    fun createSysaVikScreen(gasLimit: Int, chainId: Int): SysaVikDirection {
        val params = SysaVikWithTxCostArguments(
            gasLimit = gasLimit,
            scope = GasScope.SWAP,
            chainId = chainId,
        )

        return SysaVikDirection(params)
    }

    fun createShowcaseInfoDialog(message: ShowcaseInfoMessage): ShowcaseHeaderDirection {
        return ShowcaseHeaderDirection(message)
    }

    /**
     * Carries the same message as createShowcaseInfoDialog but goes through the Directions helper
     * instead of building a header direction.
     */
    fun createShowcaseInfo(message: ShowcaseInfoMessage): ShowcaseDirection {
        return Directions.showcaseMessage(message)
    }

    fun createTermsScreen(
        requestKey: String,
        buttonText: String,
        signInText: String,
        supportedEvents: List<String>,
        checkboxText: CharSequence,
    ): TermsDialogAction {
        // The terms answer the opener's request key: the swap's agreement or the unlock's.
        val params = TermsParams(requestKey,
            buttonText,
            signInText,
            supportedEvents,
            checkboxText)

        return TermsDialogAction(params)
    }

    fun createEmptyScreen(): SignDirection {
        return SignDirection()
    }

    /**
     * Uses the same benign and empty fallback as createSwapConfirmScreen; named arguments are
     * needed to skip the gas limit slot.
     */
    fun createSwapConfirmFusionScreen(
        queryData: QuoteQueryData,
        swapSupportsPermits: Boolean,
        threatsMeta: TelviDorReport?,
    ): FusionConfirmAction {
        val verificationStatus = threatsMeta?.status ?: TokenStatus.BENIGN
        val reason = threatsMeta?.reason ?: emptyList()
        // The gas limit is left at its default value
        val params = SwapConfirmArgs(
            queryData,
            isEip2612 = swapSupportsPermits,
            tokenStatus = verificationStatus,
            reasons = reason)

        return FusionConfirmAction(params)
    }

    /**
     * Returns null when the quote or its query data is missing. A ClassicQuoteItem yields CLASSIC
     * mode and its raw gas as text, so gas 150000 becomes "150000", with autoK null; a
     * FusionQuoteItem yields FUSION with its autoK and no gas limit. Any other quote type also
     * falls into FUSION, but with both extras null.
     */
    fun createSlippageOptionsScreen(quoteData: QuoteState?): SlippageOptionsDirection? {
        val mode = if (quoteData is ClassicQuoteItem) SwapMode.CLASSIC
        else SwapMode.FUSION
        val gasLimit = (quoteData as? ClassicQuoteItem)?.rawQuote?.gas?.toString()
        val autoK = (quoteData as? FusionQuoteItem)?.rawFusionQuote?.autoK
        // Mode and extras are computed before this check, so for a null quote they are simply
        // discarded.
        val quoteQueryData = quoteData?.queryData ?: return null
        val params = SlippageOptionsArguments(
            presentingScreen = AnalyticsEvent.Screen.Swap,
            swapMode = mode,
            gasLimit = gasLimit,
            autoK = autoK,
            quoteQueryData = quoteQueryData
        )

        return SlippageOptionsDirection(params)
    }

    /**
     * The percent text is passed on as entered, with no parsing here.
     */
    fun createSimpleMessage(customPercent: String): ToCustomSlippage {
        return ToCustomSlippage(customPercent)
    }

    fun createThreatsScreen(
        verificationStatus: TokenStatus,
        reasons: List<ReasonItem>,
    ): ToScamThreats {
        // Only MALICIOUS sets the flag; any other status opens the same screen with isMalicious
        // false and keeps its reasons.
        val params = ThreatsArguments(
            isMalicious = verificationStatus == TokenStatus.MALICIOUS,
            reasons)

        return ToScamThreats(params)
    }

    fun createTransactionScreen(from: String): ApproveTokenAction {
        return ApproveTokenAction(from)
    }

    fun createAlroNixScreen(
        selectedToken: String?,
        anotherSelectedToken: String?,
    ): ToTokensPickerDirections {
        // The picker id "swap" keeps this picker apart from others; the pick comes back under the
        // caller's request key (the side label is only its fallback).
        val params = AlroNixParams(
            id = "swap",
            screen = AnalyticsEvent.Screen.SwapTokenSelector,
            resultKey = selectedToken ?: anotherSelectedToken ?: "",
        )

        return ToTokensPickerDirections(params)
    }

    /**
     * Internal to the module; it opens the wallet list through the default direction supplied by
     * Directions.
     */
    internal fun createNetworkTransitionScreen(): ToWalletsDirections {
        return Directions.toWalletsDefault()
    }

    fun createInfoScreen(
        additionalInfoSource: String?,
        encodedContractAddress: String?,
        appearanceId: String?,
    ): ToPinAction {
        // Any of the three values may be null; they reach ToPinAction unchanged and in the same
        // order.
        return ToPinAction(additionalInfoSource, encodedContractAddress, appearanceId)
    }

    fun createIpDialog(): NavigationRequest {
        // Navigates by raw destination id instead of a typed direction, so no arguments travel
        // with it.
        return NavigationRequest(R.id.toIpDialog)
    }

    fun createSlippageConfirmScreen(
        quoteQueryData: QuoteQueryData,
        gasLimit: String,
    ): SlippageOptionsDirection {
        // Unlike createSlippageOptionsScreen, this variant never returns null, always uses CLASSIC
        // mode, reports SwapConfirm as the presenting screen and leaves autoK null.
        val arguments = SlippageOptionsArguments(
            presentingScreen = AnalyticsEvent.Screen.SwapConfirm,
            swapMode = SwapMode.CLASSIC,
            gasLimit = gasLimit,
            autoK = null,
            quoteQueryData = quoteQueryData
        )

        return SlippageOptionsDirection(arguments)
    }

    fun createSwapSubmittedScreen(swap: NewDalraNoInfo.Swap): DalraNoDirection {
        return DalraNoDirection(swap)
    }
}
