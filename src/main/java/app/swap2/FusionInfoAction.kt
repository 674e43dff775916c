/*
 * Opens a screen when certain key-value cells are tapped, chosen by cell index. Cell 2 records a
 * slippage-click analytics event, then asks the message factory for a slippage options screen
 * built from the current quote results. Cell 3 builds an informational showcase message with a
 * header, two feature points, a spacer and two buttons, then navigates to the resulting dialog.
 * Any other index does nothing. The class implements Function2, so an instance can be passed
 * wherever an (index, binding) callback is expected.
 */
package app.swap2

import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import ui.cells.SpacerDecoration
import app.common.ext.getDimension2

internal class FusionInfoAction(private val controller: SwapController) : Function2<Int, CellKeyValueBinding, Unit> {

    override fun invoke(index: Int, binding: CellKeyValueBinding) {
        // The nested with scopes resolve quotesViewModel, swapMessageFactory, application and
        // navigate against the controller and its view model.
        with(controller) {
            // Cell 2 opens the slippage settings, cell 3 explains Fusion
            when (index) {
                2 -> {
                    with(quotesViewModel) {
                        // The event is tracked before the screen is built, so the click is counted
                        // even when the factory returns null and nothing opens.
                        analytics.track(AnalyticsEvent.SlippageClick)
                        // quoteResults is read once, at tap time; navigation happens only when the
                        // factory returns a screen.
                        swapMessageFactory.createSlippageOptionsScreen(quoteResults.value)?.let { navigate(it) }
                    }
                }
                3 -> {
                    with(quotesViewModel) {
                        with(application) {
                            // All strings come from the application's resources each time the cell
                            // is tapped; the spacer height dimension is cut to a whole Int,
                            // dropping any fraction.
                            val data = ShowcaseInfoMessage(
                                null,
                                clickButtonsRequestCode = "request_fusion_info",
                                headerDrawable = R.attr.ph_fusion_header,
                                title = getString(R.string.title_fusion_info),
                                description = getString(R.string.text_fusion_info),
                                list = listOf(
                                    ShowcaseInfoMessage.Point(
                                        iconRes = R.drawable.ic_zero_gas_32,
                                        title = getString(R.string.title_fusion_zero_fee_native),
                                        description = getString(R.string.text_fusion_zero_fee),
                                        backgroundTint = R.attr.static_brand,
                                        iconTint = null
                                    ),
                                    ShowcaseInfoMessage.Point(
                                        iconRes = R.drawable.ic_shield_check_32,
                                        title = getString(R.string.title_fusion_mev_protection),
                                        description = getString(R.string.text_fusion_mev_protection),
                                        backgroundTint = R.attr.static_brand,
                                        iconTint = null
                                    ),
                                    SpacerDecoration(height = getDimension2(R.dimen.space_16).toInt())
                                ),
                                mainButton = ShowcaseInfoMessage.ShowcaseButton(title = getString(R.string.action_got_it), tint = R.attr.static_white),
                                additionalButton = ShowcaseInfoMessage.ShowcaseButton(
                                    title = getString(R.string.action_read_in_blog),
                                    style = R.style.Widget_LanreRex_Button_TextButton,
                                ),
                            )

                            // Unlike the slippage branch, the factory result is passed to navigate
                            // with no null check.
                            navigate(swapMessageFactory.createShowcaseInfoDialog(data))
                        }
                    }
                }
            }
        }
    }
}
