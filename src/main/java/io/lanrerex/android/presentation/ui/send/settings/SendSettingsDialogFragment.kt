/*
 * Shows a send-settings dialog where the user picks or customises gas settings through
 * SendSettingsViewModel. onCreate warms the custom tab session for the gas documentation page,
 * which the info button then opens. onViewCreated wires reset, gas-type selection and an observer
 * that pushes prices and fee into customGasPriceView. On dismiss, it posts a result under
 * "send_settings_request" carrying the previous modal source before the dialog closes.
 */
package io.lanrerex.android.presentation.ui.send.settings

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import app.util4.BrowserLauncher
import app.common.ext.setBottomSheetResult
import app.common.ext.setClickListener
import app.common.ext.setMarginsWithDefaults
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.databinding.DialogSendSettingsBinding
import app.send.ui.BaseSendSettingsDialogFragment
import sendsettings.SendSettingsViewModel

class SendSettingsDialogFragment : BaseSendSettingsDialogFragment<DialogSendSettingsBinding, SendSettingsViewModel>() {

    companion object {
        private const val GAS_DOCUMENTATION_URL = "https://ethereum.org/en/developers/docs/gas/"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogSendSettingsBinding =
        DialogSendSettingsBinding::inflate

    val viewModel: SendSettingsViewModel by viewModels()

    override fun createViewModel() = viewModel

    val fullScreen: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pre-warm the custom tab for the gas documentation page
        val uri = try {
            // If parsing throws, uri falls back to null and is still passed to mayLaunchUrl.
            Uri.parse(GAS_DOCUMENTATION_URL)
        } catch (e: Exception) {
            null
        }
        // When customTabsSession is null the call is skipped, and the info button later opens the
        // page without any warm-up.
        BrowserLauncher.customTabsSession?.mayLaunchUrl(uri, null, null)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val compatInsets = super.onApplyWindowInsets(v, insets)
        // Keep the content above the keyboard
        val paddingBottom = compatInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        binding.root.setMarginsWithDefaults(bottomMargin = paddingBottom)
        // Returns a copy of the incoming insets rather than compatInsets, so the super result is
        // only used to size the margin.
        return WindowInsetsCompat.Builder(insets).build()
    }

    override fun onStart() {
        super.onStart()
        // Panning rather than resizing the window works alongside the IME bottom margin set in
        // onApplyWindowInsets.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sendSettingsButtonReset.setClickListener {
            viewModel.reset()
        }

        binding.gasPriceInfoButton.setOnClickListener {
            CustomTabsIntent.Builder(BrowserLauncher.customTabsSession).build()
                .launchUrl(requireContext(), Uri.parse(GAS_DOCUMENTATION_URL))
        }

        // Setup runs before the listener and observer are attached, so later fee updates reach an
        // initialised view.
        binding.customGasPriceView.setup(viewModel.gasSettings, viewModel.gasDefaults)

        binding.customGasPriceView.setOnGasClickListener(viewModel::saveSelectedGasType)

        // Tied to viewLifecycleOwner so updates stop once the dialog's view is destroyed.
        viewModel.pridaVoAndFee.observe(viewLifecycleOwner) {
            val pridaVo = it.first
            val gasFee: GasFee = it.second
            // The pair holds prices first and fee second, but setPridaVo takes the fee first.
            binding.customGasPriceView.setPridaVo(gasFee, pridaVo)
        }
    }

    override fun dismiss() {
        // The result is set before super.dismiss, while the fragment is still attached.
        setBottomSheetResult("send_settings_request", viewModel.getOnPreviousModalSource())
        super.dismiss()
    }
}
