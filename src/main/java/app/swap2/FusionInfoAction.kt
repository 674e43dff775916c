package app.swap2

import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import ui.cells.SpacerDecoration
import app.common.ext.getCompatDimension

/**
 * Click handler for key-value cells in the Fusion info list; the index selects the action.
 */
class FusionInfoAction(private val controller: SwapController) : Function2<Int, CellKeyValueBinding, Unit> {

    override fun invoke(index: Int, binding: CellKeyValueBinding) {
        with(controller) {
            // Cell 2 opens the slippage settings, cell 3 explains Fusion
            when (index) {
                // Navigation happens only when the factory returns directions for the current
                // quote state.
                2 -> {
                    with(quotesViewModel) {
                        analyticsSource.track(AnalyticsEvent.SlippageClick)
                        directionsFactory.toSlippageDirections(quoteState.value)?.let { navigate(it) }
                    }
                }
                // Builds a showcase info message with two Fusion feature points and a trailing
                // spacer, then navigates to it.
                3 -> {
                    with(quotesViewModel) {
                        with(application) {
                            val data = ShowcaseInfoMessage(
                                null,
                                requestKey = "request_fusion_info",
                                headerImageRes = R.attr.ph_fusion_header,
                                titleText = getString(R.string.title_fusion_info),
                                messageRes = getString(R.string.text_fusion_info),
                                descriptionDecorations = listOf(
                                    ShowcaseInfoMessage.SimplePoint(
                                        icon = R.drawable.ic_zero_gas_32,
                                        title = getString(R.string.title_fusion_zero_fee_native),
                                        description = getString(R.string.text_fusion_zero_fee),
                                        iconBg = R.attr.static_brand
                                    ),
                                    ShowcaseInfoMessage.SimplePoint(
                                        icon = R.drawable.ic_shield_check_32,
                                        title = getString(R.string.title_fusion_mev_protection),
                                        description = getString(R.string.text_fusion_mev_protection),
                                        iconBg = R.attr.static_brand
                                    ),
                                    SpacerDecoration(verticalSpace = getCompatDimension(R.dimen.space_16).toInt())
                                ),
                                button = ShowcaseInfoMessage.ShowcaseButton(text = getString(R.string.action_got_it), textColor = R.attr.static_white),
                                secondaryButton = ShowcaseInfoMessage.ShowcaseButton(
                                    text = getString(R.string.action_read_in_blog),
                                    textStyle = R.style.Widget_LanreRex_Button_TextButton,
                                ),
                            )

                            navigate(directionsFactory.toDirections(data))
                        }
                    }
                }
            }
        }
    }
}
