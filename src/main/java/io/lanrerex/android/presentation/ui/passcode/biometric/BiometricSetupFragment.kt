/*
 * Binds the biometric setup screen to its view model. Enable starts the prompt, while skip clears
 * attempts and leaves for the wallets screen without turning biometrics on. The enabled and
 * warning LiveData drive the button state and the message box for the lifetime of the view.
 */
package io.lanrerex.android.presentation.ui.passcode.biometric

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.ext.setThrottledClickListener
import fragments.BaseBindingFragment
import io.lanrerex.android.databinding.FragmentBiometricSetupBinding
import app.navigation3.Directions

class BiometricSetupFragment : BaseBindingFragment<FragmentBiometricSetupBinding>() {

    override val inflater = FragmentBiometricSetupBinding::inflate
    override val viewModel: BiometricSetupViewModel by viewModels()
    override val shouldShowToolbar: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.enableButton.setThrottledClickListener { viewModel.enableBiometry(requireActivity()) }
        binding.skipButton.setThrottledClickListener {
            viewModel.securityRepository.clearAttempts()
            viewModel.navigate(Directions.toWalletsDefault())
        }
        viewModel.enabled.observe(viewLifecycleOwner) { binding.enableButton.isEnabled = it }
        viewModel.warning.observe(viewLifecycleOwner) { warning ->
            binding.messageLayout.isVisible = warning.text != null
            binding.messageLayout.setText(warning.text.orEmpty())
            warning.secondsLeft?.let { secondsLeft ->
                binding.messageLayout.setProgressVisible(true)
                // Shows the elapsed share of the countdown: with 30 total and 20 left, (30 - 20) /
                // 30 * 100 = 33.3, which is truncated to 33.
                binding.messageLayout.setProgress(((warning.secondsTotal.toFloat() - secondsLeft) / warning.secondsTotal * 100).toInt())
            } ?: binding.messageLayout.setProgressVisible(false)
        }
    }
}
