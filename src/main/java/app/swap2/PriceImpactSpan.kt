/*
 * Makes price-impact text clickable and opens an explanation popup on tap. The click reads the
 * current quote button state; if a fee is known, it posts a layout popup with the currency, the
 * formatted price impact and the rounded execution cost. Otherwise it posts a shorter warning
 * dialog whose single button reuses PopupClickListener. The span draws its text in the given color
 * span's color, without an underline.
 */
package app.swap2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import io.lanrerex.android.R
import app.numberformat.NumberFormatter
import app.common.ext.resolveThemeColor
import app.common.ext.hideKeyboard
import app.swap.isEmpty
import app.swap.preview
import app.util4.PriceImpact
import popup.LayoutPopup
import popup.MessageDialogRequest
import popup.ButtonActions
import java.math.RoundingMode

internal class PriceImpactSpan(
    private val controller: SwapController,
    private val colorSpan: ForegroundColorSpan,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        with(controller) {
            // Taps do nothing while no button state has been published or while the quote is
            // empty.
            val quote = quotesViewModel.buttonState.value ?: return
            if (quote.isEmpty()) return

            // The keyboard is hidden before either popup is posted.
            widget.hideKeyboard()

            val just = quote.preview
            val fee = just.fee
            with(swapViewModel) {
                // The currency code is upper-cased, so "usd" appears as "USD" in both kinds of
                // message.
                val currency = appSettingsRepository.currencyFlow.value.code.uppercase()
                with(context) {
                    // A missing fee selects the short warning dialog instead of the detailed
                    // popup.
                    if (fee != null) {
                        val message1 = getString(R.string.text_swap_price_impact_message, currency)
                        val percentMessage = getString(R.string.text_swap_price_impact_percent_message)
                        val infoMessage = PriceImpact.formatPriceImpact(
                            application = application,
                            priceImpact = just.priceImpactPercent,
                            prefixString = percentMessage,
                            valueColor = resolveThemeColor(R.attr.text_icons_main),
                        )
                        // The fee is rounded to two decimals half-up before formatting, so 0.125
                        // shows as 0.13 and 0.124 as 0.12.
                        val formattedFee = NumberFormatter.formatNumber(fee.setScale(2, RoundingMode.HALF_UP))
                        val message2 =
                            getString(R.string.text_swap_price_impact_exec_costs_message, formattedFee)
                        val priceImpactData = PopupContentInitializer(message1, infoMessage, message2, swapViewModel)

                        postMessage(LayoutPopup(
                            anchorView = widget,
                            layoutRes = R.layout.popup_price_impact,
                            gravity = Gravity.START,
                            callback = priceImpactData,
                        ))
                    } else {
                        val infoText = getString(R.string.text_swap_price_impact_warning_message, currency)
                        val label = getString(R.string.action_read_in_blog)
                        // The button closes the popup and opens the article, as the detailed popup's does.
                        val button = ButtonActions.ButtonAction(label) { window ->
                            PopupClickListener(0, window, swapViewModel).onClick(widget)
                        }
                        postMessage(MessageDialogRequest(anchor = widget, message = infoText, positiveButton = button))
                    }
                }
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = colorSpan.foregroundColor
        // Overrides the default link look: the color span's color replaces the link color, and no
        // underline is drawn.
        ds.isUnderlineText = false
    }
}
