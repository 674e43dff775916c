/*
 * Hosts the nonce editor: view model LiveData drives the input's error and text, the done button's
 * state and background, and the warning view, while taps and text edits go back to the view model.
 * Typed text is parsed to a Long and written to inputNonce; actions are sent through render as
 * EditNonceEvent values. All observers are bound to viewLifecycleOwner. An insets listener pads
 * the container so it stays above the keyboard.
 */
package io.lanrerex.android.presentation.ui.confirm.nonce

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentEditNonceBinding
import nonce.BaseNonceFragment
import nonce.EditNonceEvent
import nonce.EditNonceViewModel

class EditNonceFragment : BaseNonceFragment<FragmentEditNonceBinding, EditNonceViewModel>() {

    val viewModel: EditNonceViewModel by viewModels()

    /**
     * Hands the base class the same instance that the viewModels() delegate creates for this
     * fragment.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditNonceBinding =
        FragmentEditNonceBinding::inflate

    val isFullScreen: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)

        binding.warningView.setCloseVisible(false)

        with(viewModel) {
            isErrorEnabledLiveData.observe(viewLifecycleOwner) { nonce ->
                val errorValue = nonce?.let { getString(R.string.text_edit_nonce_low_nonce, it.toString()) } ?: ""
                binding.editInput.setError(errorValue)
            }

            uiStateLiveData.observe(viewLifecycleOwner) { state ->
                binding.actionDone.isEnabled = state.isButtonEnabled
                // isInvisible hides the warning but keeps its layout space, so the screen does not
                // shift when a custom nonce toggles.
                binding.warningView.isInvisible = !state.isNonceCustom
                binding.actionDone.setBackgroundResource(
                    if (state.isNonceCustom) R.drawable.btn_bkg_warning
                    else R.drawable.btn_bkg_primary
                )
                // The end button shows the default nonce; tapping it sends OnResetClicked.
                binding.editInput.setTextButtonText(getString(R.string.text_edit_nonce_min_nonce, state.defaultNonce.toString()))
            }

            nonceInputLiveData.observe(viewLifecycleOwner) { input ->
                binding.editInput.setTextWithSelection(input)
            }
        }

        binding.editInput.setOnTextChangedListener {
            // Empty text, non-digits or values beyond the Long range all become null.
            viewModel.inputNonce.value = it.toString().toLongOrNull()
        }

        binding.actionDone.setOnClickListener {
            viewModel.render(EditNonceEvent.OnDoneClicked)
        }

        binding.editInput.setEndButtonClickListener {
            viewModel.render(EditNonceEvent.OnResetClicked)
        }

        binding.info.setOnClickListener {
            viewModel.render(EditNonceEvent.OnInfoClicked)
        }
    }

    fun clearInput() {
        binding.editInput.clear()
    }

    fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (imeVisible) {
            // Keep the container above the keyboard, minus the part already covered by the system bars
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeBottomInsets = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            // For example, an IME bottom inset of 900 and a system bar bottom inset of 120 give a
            // bottom padding of 780.
            binding.container.setPadding(
                binding.container.paddingLeft,
                binding.container.paddingTop,
                binding.container.paddingRight,
                imeBottomInsets - systemBarsInsets.bottom
            )
        } else {
            // With no keyboard, bottom padding returns to 0.
            binding.container.setPadding(
                binding.container.paddingLeft,
                binding.container.paddingTop,
                binding.container.paddingRight,
                0
            )
        }

        // The insets are returned unchanged rather than consumed.
        return insets
    }
}
