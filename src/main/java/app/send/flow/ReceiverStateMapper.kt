/*
 * Takes a receiver model and a gas fee and updates the view model's fee, then its receiver. It
 * maps the model's receiver type to display state and emits that state to receiverState. A null
 * model produces a null state.
 */
package app.send.flow

import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.domain.send.api.model.AddressSendModel
import io.lanrerex.android.presentation.ui.send.main.SendViewModel
import app.common.ext.resolveThemeColor
import app.common.ext.shortenAddress
import app.send.ReceiverType
import kotlinx.coroutines.flow.firstOrNull
import java.math.BigDecimal

class ReceiverStateMapper(
    private val viewModel: SendViewModel,
    private val amount: BigDecimal?
) {
    suspend operator fun invoke(
        model: AddressSendModel?,
        fee: GasFee
    ) {
        // The fee is updated first, so it is applied even when the wallet lookup below ends early.
        viewModel.updateFee(amount, fee)

        // If walletFlow completes without a value, firstOrNull yields null and the method returns
        // here. Neither the receiver nor receiverState is updated then.
        val data = viewModel.walletFlow.firstOrNull()
            ?: return
        viewModel.applyReceiver(model, amount, data)

        val formatter = viewModel.receiverFormatter
        val state = if (model == null) null else {
            val context = formatter.context
            val receiverType = model.receiverType
            // A LOADING receiver shows the shimmer and hides both the hint and the avatar.
            val isLoadingType = receiverType == ReceiverType.LOADING
            SendReceiverState(
                address = model.address,
                addressName = model.addressName,
                contactName = model.contactName,
                ens = model.ens,
                walletCover = model.walletCover,
                toSecondText = when (receiverType) {
                    // VALID shows the shortened address, SCAM and WARNING show the scam title,
                    // INVALID shows an error string. Any other type, such as LOADING, shows empty
                    // text.
                    ReceiverType.VALID -> model.address.shortenAddress()
                    ReceiverType.SCAM,
                    ReceiverType.WARNING -> model.scamResultTitle

                    ReceiverType.INVALID -> context
                        .getString(R.string.error_import_wallet_no_private_or_seed)

                    else -> ""
                },
                toSecondImageStart = when (receiverType) {
                    // A leading icon appears only for SCAM and WARNING. Only the WARNING icon is
                    // tinted, with the error colour.
                    ReceiverType.SCAM -> Image.fromDrawable(R.drawable.ic_help_filled_16)
                    ReceiverType.WARNING -> Image.fromTintedDrawable(
                        R.drawable.ic_warning_error_16,
                        context.resolveThemeColor(R.attr.text_icons_error)
                    )

                    else -> null
                },
                toSecondImageEnd = when (receiverType) {
                    // Each trailing icon uses the same arrow drawable; only the tint differs. It
                    // is brand for VALID, gray for SCAM and error for WARNING or INVALID. Other
                    // types get no icon.
                    ReceiverType.VALID -> Image.fromTintedDrawable(
                        R.drawable.ic_arrow_details_link_16,
                        context.resolveThemeColor(R.attr.static_brand)
                    )

                    ReceiverType.SCAM -> Image.fromTintedDrawable(
                        R.drawable.ic_arrow_details_link_16,
                        context.resolveThemeColor(R.attr.text_icons_gray_500)
                    )

                    ReceiverType.WARNING,
                    ReceiverType.INVALID -> Image.fromTintedDrawable(
                        R.drawable.ic_arrow_details_link_16,
                        context.resolveThemeColor(R.attr.text_icons_error)
                    )

                    else -> null
                },
                toSecondTextColor = context.resolveThemeColor(
                    when (receiverType) {
                        // The default branch gives VALID and LOADING the brand colour.
                        ReceiverType.SCAM -> R.attr.text_icons_gray_500
                        ReceiverType.WARNING,
                        ReceiverType.INVALID -> R.attr.text_icons_error

                        else -> R.attr.static_brand
                    }
                ),
                isToShimmerVisible = isLoadingType,
                isHintVisible = !isLoadingType && receiverType != ReceiverType.INVALID,
                isToAvatarVisible = !isLoadingType
            )
        }
        // A null state is emitted too, which clears any receiver shown before.
        viewModel.receiverState.emit(state)
    }
}
