/*
 * One click listener whose kind selects both the action and the type its target is cast to. Kind 0
 * toggles password visibility on a text input, kind 1 opens the gallery picker of the QR scanner,
 * and any other kind hides all stories from a dialog. A target that does not match its kind throws
 * ClassCastException on the first click.
 */
package app.ui.gas

import android.view.View
import androidx.core.os.bundleOf
import common.ExternalActivityState
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.design.customViews.TextInputView
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment
import io.lanrerex.android.presentation.ui.stories.HideAllStoriesAfterReadDialog

class MultiActionClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val textInput = target as TextInputView
                textInput.isPasswordVisible = !textInput.isPasswordVisible
                // Receives the already flipped flag, so the shown state matches the new value.
                textInput.updatePasswordVisibility(textInput.isPasswordVisible)
                val input = textInput.binding.input
                // Keep the cursor at the end of the text
                input.setSelection(input.text?.length ?: 0)
            }
            1 -> {
                val fragment = target as ScanQrCodeFragment
                // Set before the launcher starts, so the flag is already true while the external
                // picker is open.
                ExternalActivityState.isLaunched = true
                // The string passed to the picker is the localized title for choosing an image
                // from the gallery.
                fragment.galleryPickerLauncher.launch(
                    fragment.getString(R.string.title_qr_scanner_select_image_from_gallery)
                )
            }
            else -> {
                val dialog = target as HideAllStoriesAfterReadDialog
                val viewModel = dialog.viewModel.value
                val peltedorController = viewModel.peltedorController
                // Hides every story now and turns on auto-hide after read, so stories read later
                // are hidden as well.
                peltedorController.hideAllStories()
                peltedorController.setAutoHideAfterRead(true)
                viewModel.analytics.track(AnalyticsEvent.ScreenEvent(AnalyticsEvent.Screen.AutoHideModal))
                // Posts true under the result key before navigateBack is called, so the result is
                // stored by the time the dialog closes.
                viewModel.setResult(
                    "hide_all_stories_dialog_result",
                    bundleOf("hide_all_stories_dialog_result_key" to true),
                )
                viewModel.navigateBack()
            }
        }
    }
}
