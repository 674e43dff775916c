package app.send.flow

import app.address.WarningType
import app.common.ext.readClipboardText
import app.send2.AddressSendService
import kotlin.coroutines.cancellation.CancellationException
import io.lanrerex.android.domain.send.api.model.AddressSendModel
import io.lanrerex.android.presentation.ui.send.main.SendViewModel

/**
 * Coroutine wrapper: Handles pasting text from the clipboard into the address input.
 *
 * This function:
 * - Reads text from the device clipboard.
 * - Updates the [SendViewModel.addressFlow] to show a LOADING state.
 * - Uses [AddressSendService] and the input type resolver to resolve the type
 *   of the pasted text and performs the matching resolution call.
 * - Applies the result, or an INVALID model when the call fails.
 *
 * @property viewModel The parent [SendViewModel].
 */
internal class OnPasteClickedCoroutine(
    private val viewModel: SendViewModel,
) {
    suspend fun run() {
        val readClipboardText = viewModel.context.readClipboardText(concatenateItems = false)
        // A null clipboard or whitespace-only text returns without emitting, so the current
        // address is kept.
        val address = readClipboardText?.toString()?.trim() ?: return
        if (address.isEmpty()) return
        // A placeholder with empty strings and LOADING, shown while resolution runs.
        viewModel.addressFlow.emit(
            AddressSendModel(
                "",
                null,
                null,
                "",
                null,
                WarningType.LOADING,
                "",
                null,
                false,
            )
        )

        viewModel.addressSendService.let { service ->
            val result = runCatching {
                // Any other input type falls back to lookup by name.
                when (viewModel.inputTypeResolver(address)) {
                    app.common.inputtype.InputType.HEX_ADDRESS -> service.validateAddress(address)
                    app.common.inputtype.InputType.SECONDARY_NAME -> service.resolveAddress(address, null)
                    else -> service.findAddressByName(address)
                }
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()

            // Any other exception thrown while resolving becomes null here and yields INVALID, with the
            // trimmed pasted text passed as the fourth argument.
            viewModel.applyAddressModel(
                result ?: AddressSendModel(
                    "",
                    null,
                    null,
                    address,
                    null,
                    WarningType.INVALID,
                    "",
                    null,
                    false,
                )
            )
        }
    }
}
