/*
 * Decides whether a send goes straight ahead or first shows a warning message about the receiver.
 * The result depends on the scam-check label type. Only the high-warning and OFAC types build a
 * message. For every other type, and when there is no result, the code calls proceedWithSend
 * directly. When a message is built, it navigates to it and tracks a SendTransaction event instead
 * of sending.
 */
package app.send.flow

import ui.address.CellImage
import app.navigation3.Directions
import app.network.NetworkConfig
import app.scam.AddressWarningType.ADDRESS_BLOCKED
import app.scam.AddressWarningType.ADDRESS_ERROR
import app.scam.AddressWarningType.ADDRESS_OFAC
import app.scam.AddressWarningType.ADDRESS_WARNING_HIGH
import app.scam.AddressWarningType.ADDRESS_WARNING_LOW
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.cells.AddressCell
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import io.lanrerex.android.presentation.ui.send.main.SendViewModel

/**
 * Returns without doing anything when no asset or no receiver address model is selected.
 */
fun performSendCoroutine(viewModel: SendViewModel) {
    val asset = viewModel.selectedAsset.value ?: return
    val receiver = viewModel.addressModel.value ?: return

    val selectedLabel = viewModel.scamCheckResult

    val chain = viewModel.networkProvider.currentNetwork()
    val context = viewModel.warningMessageFactory.context
    val info = when (selectedLabel?.type) {
        ADDRESS_WARNING_LOW -> null
        // The high-warning cell names the current chain's explorer rather than the receiver. It
        // shows no wallet cover, and its button uses the danger style.
        ADDRESS_WARNING_HIGH -> {
            ShowcaseInfoMessage(
                icon = R.attr.ph_token_warning_sign_circle_fill,
                title = selectedLabel.title,
                description = selectedLabel.description,
                cells = listOf(
                    AddressCell(
                        address = receiver.address,
                        cover = null,
                        name = context.getString(R.string.action_token_details_view_on, chain.explorerName),
                        isWarning = true
                    )
                ),
                analyticTag = "warning_message",
                closeButtonVisible = true,
                button = ShowcaseInfoMessage.ButtonModel(
                    context.getString(R.string.action_send_anyway),
                    style = R.style.Widget_LanreRex_Button_DangerPrimary
                )
            )
        }
        // The OFAC cell shows the receiver's own name and wallet cover, with a placeholder when
        // the cover is missing. Its button is a plain proceed action.
        ADDRESS_OFAC -> {
            ShowcaseInfoMessage(
                icon = R.attr.ph_info_sign_circle_fill,
                title = selectedLabel.title,
                description = selectedLabel.description,
                closeButtonVisible = true,
                cells = listOf(
                    AddressCell(
                        address = receiver.address,
                        cover = CellImage(
                            showPlaceholder = receiver.walletCover == null,
                            walletCover = receiver.walletCover
                        ),
                        name = receiver.addressName,
                        isWarning = true
                    )
                ),
                analyticTag = "warning_message",
                button = ShowcaseInfoMessage.ButtonModel(context.getString(R.string.action_proceed))
            )
        }
        ADDRESS_BLOCKED -> null
        ADDRESS_ERROR -> null
        null -> null
    }

    if (info != null) {
        // If no warning label can be derived, the function returns before navigating. In that case
        // neither the message nor the send happens.
        val label = SendViewModel.warningLabel(viewModel.scamCheckResult) ?: return

        viewModel.navigate(Directions.showcaseMessage(info))
        // The analytics chain name comes from the asset's chain ID, while the message text uses
        // the provider's current network.
        val chainName = NetworkConfig.fromChainId(asset.chainId).name
        viewModel.analytics.track(
            AnalyticsEvent.SendTransaction(
                tokenAddress = asset.address,
                chainName = chainName,
                receiverAddress = receiver.address,
                chainId = asset.chainId,
                scamLabelDescription = label
            )
        )
    } else {
        viewModel.proceedWithSend()
    }
}
