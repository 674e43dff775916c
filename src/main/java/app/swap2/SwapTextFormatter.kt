/*
 * Builds the display pieces of the swap screen from the selected tokens and a ButtonState. These
 * are the colored amount and rate lines for each side, a wrapped-pair check based on peg types,
 * the mapping to SwapButtonState and the TokenValueCell items. All strings and theme colors come
 * through one lazily read context, so each call works only from its arguments.
 */
package app.swap2

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.common.ext.AppGlobals
import app.common.ext.concatWithColors
import app.common.ext.resolveThemeColor
import app.progress.BlurredTextSpan
import app.swap.ButtonState
import app.swap.ButtonStateAllowanceNeeded
import app.swap.ButtonStateInsufficientBalance
import app.swap.ButtonStateNoData
import app.swap.ButtonStatePublicOnly
import app.swap.ButtonStateWarning
import app.swap.ButtonStateZeroAmount
import app.swap.ErrorMessageState
import app.swap.LoadingState
import app.swap.SwapButtonStateNotice
import app.swap.isEmpty
import app.swap.preview
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.PegType
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.data.wallets.api.model.WalletData
import ui.cells.TokenValueCell

internal object SwapTextFormatter {

    /**
     * AppGlobals.ctx is read on the first use of context and cached from then on; later
     * reassignment of it is not seen here.
     */
    private val contextProvider = lazy { AppGlobals.ctx }

    internal val context: Context
        get() = contextProvider.value

    /**
     * Returns the amount line for either side. The from side pairs the from ticker with sellPrice
     * and leftFiatTokenRate; the other side pairs the to ticker with buyPrice and
     * rightFiatTokenRate.
     */
    internal fun buildFromSideText(
        buttonState: ButtonState,
        fromToken: SelectedToken,
        toToken: SelectedToken,
        isFromSide: Boolean,
    ): SpannableString? {
        if (buttonState.isEmpty()) return null

        val preview = buttonState.preview

        return if (isFromSide) {
            buildToSideText(
                tokenSymbol = fromToken.tokenTicker,
                tokenAmount = preview.sellPrice,
                fiatTokenRate = preview.leftFiatTokenRate,
            )
        } else {
            buildToSideText(
                tokenSymbol = toToken.tokenTicker,
                tokenAmount = preview.buyPrice,
                fiatTokenRate = preview.rightFiatTokenRate,
            )
        }
    }

    private fun buildToSideText(
        tokenSymbol: String,
        tokenAmount: String,
        fiatTokenRate: String,
    ): SpannableString? {
        // A blank amount yields null rather than a line with only the fiat part.
        if (tokenAmount.isBlank()) return null

        // Example: rate "12.50", amount "0.5" and symbol "ETH" give "~12.50  " followed by "0.5
        // ETH". The gray color is passed first and the main color second.
        val approxFiatAmount = "~$fiatTokenRate  "

        return approxFiatAmount.concatWithColors(
            context.resolveThemeColor(R.attr.text_icons_gray_500),
            context.resolveThemeColor(R.attr.text_icons_main),
            "%s %s".format(tokenAmount, tokenSymbol)
        )
    }

    /**
     * Returns the exchange-rate line for one side. The from side expresses one from token in to
     * tokens using buyPrice and rightFiatTokenRate; the other side swaps the tickers and uses
     * sellPrice and leftFiatTokenRate.
     */
    internal fun buildSideText(
        buttonState: ButtonState,
        fromToken: SelectedToken,
        toToken: SelectedToken,
        isFromSide: Boolean,
    ): SpannableString? {
        if (buttonState.isEmpty()) return null

        val fromTokenSymbol = fromToken.tokenTicker
        val toTokenSymbol = toToken.tokenTicker
        val preview = buttonState.preview

        return if (isFromSide) {
            buildRateSpannable(
                fromTokenSymbol = fromTokenSymbol,
                toTokenSymbol = toTokenSymbol,
                tokenAmount = preview.buyPrice,
                fiatTokenAmount = preview.rightFiatTokenRate,
            )
        } else {
            buildRateSpannable(
                fromTokenSymbol = toTokenSymbol,
                toTokenSymbol = fromTokenSymbol,
                tokenAmount = preview.sellPrice,
                fiatTokenAmount = preview.leftFiatTokenRate,
            )
        }
    }

    private fun buildRateSpannable(
        fromTokenSymbol: String,
        toTokenSymbol: String,
        tokenAmount: String,
        fiatTokenAmount: String,
    ): SpannableString? {
        if (tokenAmount.isBlank()) return null

        // Example: ETH, DAI, amount "2000" and fiat "2000.00" give "1 ETH = 2000 DAI  " then
        // "~2000.00". Colors are passed main then gray, the reverse of the amount line.
        val textBefore = "1 $fromTokenSymbol = $tokenAmount $toTokenSymbol  "

        val textAfter = "~$fiatTokenAmount"

        return textBefore.concatWithColors(
            context.resolveThemeColor(R.attr.text_icons_main),
            context.resolveThemeColor(R.attr.text_icons_gray_500),
            textAfter,
        )
    }

    /**
     * Peg kinds are checked in order: fiat (USD or EUR), then BTC, then ETH. The first kind held
     * by either token decides: false if the from token holds it, true if only the to token does.
     * From BTC to USD gives true, from USD to BTC gives false, and two unpegged tokens give false.
     */
    internal fun isWrappedPair(
        fromToken: SelectedToken,
        toToken: SelectedToken,
    ): Boolean {
        val isFromTokenFiatPeg = fromToken.pegged is PegType.PeggedToUsd || fromToken.pegged is PegType.PeggedToEur
        val isToTokenFiatPeg = toToken.pegged is PegType.PeggedToUsd || toToken.pegged is PegType.PeggedToEur

        val isFromTokenBtcPeg = fromToken.pegged is PegType.PeggedToBtc
        val isToTokenBtcPeg = toToken.pegged is PegType.PeggedToBtc

        val isFromTokenEthPeg = fromToken.pegged is PegType.PeggedToEth
        val isToTokenEthPeg = toToken.pegged is PegType.PeggedToEth

        return when {
            isFromTokenFiatPeg -> false
            isToTokenFiatPeg -> true
            isFromTokenBtcPeg -> false
            isToTokenBtcPeg -> true
            isFromTokenEthPeg -> false
            isToTokenEthPeg -> true
            else -> false
        }
    }

    /**
     * The when is the returned expression and has no else, so it must cover every ButtonState
     * case; a new subtype needs a branch here.
     */
    internal fun toButtonState(
        buttonState: ButtonState,
        wallet: WalletData?
    ): SwapButtonState {
        return when (buttonState) {
            ButtonStateZeroAmount -> {
                // A null wallet counts as not public-only, so a zero amount without a wallet maps
                // to NoWallet.
                val isPublicOnly = wallet?.isPublicOnly == true
                if (isPublicOnly) SwapButtonState.Disabled else SwapButtonState.NoWallet
            }

            is ButtonStateAllowanceNeeded -> SwapButtonState.Loading
            is ButtonStateNoData -> SwapButtonState.Unavailable
            is ErrorMessageState -> SwapButtonState.Error(buttonState.message)
            is ButtonStateInsufficientBalance -> SwapButtonState.Ready
            is SwapButtonStateNotice -> if (buttonState.preview.showFee) {
                // Chosen when the notice preview has showFee set; otherwise WarningHidden.
                SwapButtonState.WarningVisible
            } else {
                SwapButtonState.WarningHidden
            }

            is ButtonStatePublicOnly -> SwapButtonState.Disabled
            is ButtonStateWarning -> SwapButtonState.NoBalance
            LoadingState -> SwapButtonState.Hidden
        }
    }

    /**
     * Builds the token cell for one side. editable marks the from side, which gets editable
     * amounts, the action_max balance text and a title action id. The other side gets read-only
     * amounts and a plain current-balance string.
     */
    internal fun toSwapItem(
        tokenData: SelectedToken,
        editable: Boolean, // "from" token is editable
        showAmountsDiff: Boolean,
        enableMaxAction: Boolean
    ): TokenValueCell {
        val fiatAmount = tokenData.estimatedFiatAmountToSwap
        val value = tokenData.estimatedAmountToSwap
        val amountUpdater = if (editable) {
            TokenValueCell.EditableAmounts(value, fiatAmount)
        } else {
            TokenValueCell.ReadOnlyAmounts(value, fiatAmount)
        }
        val balance = tokenData.currentBalance
        val balanceAmount = if (editable) {
            SpannableStringBuilder(
                context.getString(R.string.action_max, balance)
            ).also {
                if (enableMaxAction) {
                    // Only the first occurrence of the balance text is blurred. If the formatted
                    // string lacks it verbatim, indexOf gives -1 and no span is set.
                    // Inclusive-inclusive means text inserted at either edge also becomes blurred.
                    val start = it.indexOf(balance)
                    if (start >= 0) {
                        it.setSpan(
                            BlurredTextSpan(),
                            start,
                            start + balance.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        } else {
            context.getString(R.string.text_swap_to_current_ballance, balance)
        }
        val topType = if (editable) {
            TokenValueCell.Title(
                text = context.getString(R.string.title_swap_from_token),
                actionId = "from_token_action_id",
                titleEndActionText = balanceAmount
            )
        } else {
            TokenValueCell.Title(text = context.getString(R.string.title_swap_to_token), titleEndActionText = balanceAmount)
        }
        // showAmountsDiff is passed on as shimmerAllFields, and Image.ofUrl receives null when the
        // token has no image or logo URL.
        return TokenValueCell(
            address = tokenData.tokenAddress,
            code = tokenData.tokenTicker,
            codeEndDrawableRes = R.drawable.ic_chevron_down_16,
            image = Image.ofUrl(tokenData.tokenImage?.logoUrl),
            amounts = amountUpdater,
            name = tokenData.tokenName,
            title = topType,
            shimmerAllFields = showAmountsDiff
        )
    }
}
