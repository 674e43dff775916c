/*
 * Screen where the user sets a passcode and then confirms it, driven by the view model's mode. It
 * listens for the length chosen in the options dialog and opens that dialog from the options
 * button. Each time the mode changes, it updates its description, input and button.
 */
package io.lanrerex.android.presentation.ui.passcode.setup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.ext.listenForFragmentResult
import app.common.ext.setThrottledClickListener
import io.lanrerex.android.R
import passcode2.PassCodeSetupFragmentArgs
import passcode2.PassCodeSetupInjectedFragment

class PassCodeSetupFragment : PassCodeSetupInjectedFragment() {

    private val args: PassCodeSetupFragmentArgs by navArgs()
    override val viewModel: PassCodeSetupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, once per fragment instance, with the same key the options dialog
        // posts its result under.
        listenForFragmentResult("passCodeMode", viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.passcodeSetupOptionsButton.setThrottledClickListener {
            binding.passCodeSetupTextInput.clear()
            // Navigation is posted so it runs after the input has been cleared, on a later pass of
            // the view's message queue.
            binding.passCodeSetupTextInput.post {
                showFragment(PassCodeSetupFragmentDirections.toPasscodeOptions(), animSlideInLeft)
            }
        }

        binding.passcodeSetupToolbar.run {
            setBackButtonVisible(args.showBackButton)
        }

        viewModel.mode.observe(viewLifecycleOwner) { mode ->
            val isSetup = mode == PassCodeSetupViewModel.Mode.SETUP
            binding.run {
                // Any mode other than SETUP counts as confirmation and gets the confirm
                // description.
                passcodeSetupDescriptionText.text = requireContext().getString(
                    if (isSetup) R.string.access_code_set_description
                    else R.string.access_code_confirm_description
                )
                // The input is emptied on every mode change, so digits typed in one step don't
                // carry into the next.
                passCodeSetupTextInput.setText(null)
                // INVISIBLE rather than GONE keeps the button's space in the layout while
                // confirming.
                passcodeSetupOptionsButton.visibility =
                    if (isSetup) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
