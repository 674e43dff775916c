/*
 * Base fragment for entering a PIN or password. A text field takes the keystrokes and passes each
 * change to the view model, while a dot view shows progress for 4- or 6-digit PINs. The screen
 * follows the view model's live data: the pin length sets the filter, which widget is shown and
 * the input type; the status sets the error display, whether input is enabled and the dot color;
 * other streams set the confirm button, the filled dots and delayed keyboard changes. The input
 * type for the current length is kept in inputType so that WAITING can set the field's type to 0
 * and a later status can restore it.
 */
package passcode

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.base.BaseBottomNavigationFragment
import app.common.ext.resolveThemeColor
import app.common.ext.setThrottledClickListener
import app.util.KeyboardRunnable
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentPasscodeBaseBinding
import app.security.PinLength
import passcode.PassCodeBaseViewModel.PassCodeStatus

abstract class PasscodeBaseFragment<VM : PassCodeBaseViewModel> : BaseBottomNavigationFragment<FragmentPasscodeBaseBinding, VM>() {

    /**
     * Input type chosen by the last pin length, or 0 before any length arrives; the status
     * observer restores this value whenever input is enabled again.
     */
    var inputType: Int = 0

    open fun shouldHideKeyboardOnPause(): Boolean {
        return true
    }

    open fun shouldFocusOnCreate(): Boolean {
        return true
    }

    /**
     * The binding while the view exists (between onCreateView and onDestroyView), else null.
     */
    private fun viewBindingOrNull(): FragmentPasscodeBaseBinding? = if (view != null) binding else null

    fun hideKeyboard() {
        viewBindingOrNull()?.passCodeSetupTextInput?.hideKeyboard()
    }

    fun showKeyboard() {
        viewBindingOrNull()?.passCodeSetupTextInput?.takeIf { it.inputType != 0 }?.showKeyboard()
    }

    /**
     * Final so subclasses change the pause behavior only through shouldHideKeyboardOnPause.
     */
    final override fun onPause() {
        if (shouldHideKeyboardOnPause()) {
            hideKeyboard()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping anywhere on the screen reopens the keyboard, since in PIN modes the text field
        // itself is invisible.
        binding.root.setThrottledClickListener {
            showKeyboard()
        }

        binding.passCodeSetupTextInput.apply {
            addOnTextChangedListener {
                viewModel.onInputChanged(it)
            }
            setOnEditorActionListener(PasscodeEditorActionListener(this@PasscodeBaseFragment))

            if (shouldFocusOnCreate()) {
                postDelayed(KeyboardRunnable(this@PasscodeBaseFragment), 200)
            }
        }

        viewModel.pinLength.observe(viewLifecycleOwner) { pinLength ->
            if (pinLength == null) {
                return@observe
            }

            with(binding.passCodeSetupTextInput) {
                when (pinLength) {
                    PinLength.PIN_4 -> {
                        // The length filter matches the dot count, so the entry can never hold
                        // more digits than there are dots.
                        binding.passcodeSetupPassCodeView.setDotsCount(4)
                        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
                    }

                    PinLength.PIN_6 -> {
                        binding.passcodeSetupPassCodeView.setDotsCount(6)
                        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                    }

                    PinLength.PASSWORD -> {
                        // Passwords get an empty filter array, which removes any earlier length
                        // limit.
                        filters = arrayOf<InputFilter>()
                    }
                }
            }

            with(binding) {
                // isInvisible keeps each widget's layout space, so switching between password and
                // PIN mode does not shift the layout.
                passCodeSetupTextInput.isInvisible = pinLength != PinLength.PASSWORD
                passcodeSetupPassCodeView.isInvisible = pinLength == PinLength.PASSWORD
            }

            binding.passCodeSetupTextInput.run {
                // Clears text typed under the previous length, because a filter limits only new
                // input and leaves existing text alone.
                setText(null)
                inputType = if (pinLength == PinLength.PASSWORD) {
                    transformationMethod = PasswordTransformationMethod.getInstance()
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                } else {
                    transformationMethod = null
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                }

                // Copies the type into the fragment field, because the status observer sets the
                // widget's own type to 0 while waiting.
                this@PasscodeBaseFragment.inputType = inputType
            }
        }

        viewModel.status.observe(viewLifecycleOwner) { status ->
            val isError = status == PassCodeStatus.ERROR

            // On ERROR the entry is cleared so the user starts over.
            if (isError) binding.passCodeSetupTextInput.setText(null)

            val enabledBefore = binding.passCodeSetupTextInput.isEnabled
            val enabled = status != PassCodeStatus.WAITING

            // An input type of 0 keeps the keyboard from opening while waiting
            val targetInputType = if (enabled) inputType else 0
            if (binding.passCodeSetupTextInput.inputType != targetInputType) {
                binding.passCodeSetupTextInput.inputType = targetInputType
            }
            binding.passCodeSetupTextInput.isEnabled = enabled
            // The keyboard changes only when the enabled state changes. For example, DEFAULT to
            // WAITING disables the field and hides the keyboard, WAITING to ERROR enables it and
            // shows the keyboard, and ERROR to DEFAULT does nothing.
            if (enabled != enabledBefore) {
                if (enabled) showKeyboard() else hideKeyboard()
            }

            binding.passcodeSetupErrorText.isVisible = isError
            binding.passcodeSetupDescriptionText.isInvisible = isError

            // A single space puts the field into its error state without error text, while the
            // message itself shows in passcodeSetupErrorText.
            binding.passCodeSetupTextInput.error = if (isError) " " else null

            // A null status is colored like DEFAULT, and any status not named here gets the border
            // color.
            val colorResId = when (status) {
                null, PassCodeStatus.DEFAULT -> R.attr.static_brand
                PassCodeStatus.ERROR -> R.attr.text_icons_error
                PassCodeStatus.WAITING -> R.attr.text_icons_warning
                else -> R.attr.border_main
            }

            binding.passcodeSetupPassCodeView.setColor(requireContext().resolveThemeColor(colorResId))
        }

        viewModel.confirmEnabled.observe(viewLifecycleOwner) {
            binding.passcodeSetupOptionsButton.isEnabled = it
        }

        viewModel.scheduledUpdate.observe(viewLifecycleOwner) {
            // Waits 100 ms before acting; true shows the keyboard, false hides it.
            binding.root.postDelayed({ if (it) showKeyboard() else hideKeyboard() }, 100)
        }

        viewModel.dotsCount.observe(viewLifecycleOwner) {
            binding.passcodeSetupPassCodeView.setFilledDotsCount(it)
        }
    }

    fun shouldObserveNetworkState(): Boolean {
        return false
    }

    final override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPasscodeBaseBinding =
        FragmentPasscodeBaseBinding::inflate
}
