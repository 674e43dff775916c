/*
 * Shows a full-screen, cancellable input for a custom slippage value and keeps the screen in step
 * with its view model. Each text change is passed to the view model's customSlippageEdit inside
 * launchJob. The view model pushes back the input text to display and a state object. That state
 * sets whether the Done button is enabled, its style, the error text and the warning. The Done
 * click is handled by CustomSlippageClickListener, which is given this fragment.
 */
package io.lanrerex.android.feature.swap.impl.settings

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.input.DecimalInputFilter as NumberInputFilter
import io.lanrerex.android.feature.swap.impl.databinding.FragmentCustomSlippageBinding
import app.slippage.BaseBindingFragment
import app.slippage.CustomSlippageClickListener
import app.slippage.customSlippageEdit
import app.slippage.CustomSlippageViewModel
import ui.ViewEnabledHelper

class CustomSlippageFragment : BaseBindingFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This is the Lazy holder itself; slippageViewModel delegates to it, so both resolve to the
     * same view model instance.
     */
    val viewModel = viewModels<CustomSlippageViewModel>()
    private val slippageViewModel by viewModel

    override fun getViewModel(): BaseViewModel = slippageViewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomSlippageBinding =
        FragmentCustomSlippageBinding::inflate

    override fun isFullscreenEnabled(): Boolean = true

    override fun isCancellable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editInput.addOnTextChangedListener { text: CharSequence? ->
            slippageViewModel.launchJob { slippageViewModel.customSlippageEdit(text?.toString() ?: "") }
        }
        binding.editInput.editText.filters = arrayOf<InputFilter>(NumberInputFilter(4))
        slippageViewModel.inputText.observe(viewLifecycleOwner, binding.editInput::setTextWithSelection)

        slippageViewModel.state.observe(viewLifecycleOwner) {
            binding.actionDone.isEnabled = it.isButtonEnabled
            ViewEnabledHelper.applyStyle(binding.actionDone, it.buttonStyle)

            binding.editInput.setError(it.errorMessage.orEmpty())
            // INVISIBLE rather than GONE keeps the warning's space reserved, so the layout does
            // not shift when a warning appears or clears.
            binding.warningView.visibility = if (it.warningMessage == null) View.INVISIBLE else View.VISIBLE
            binding.warningView.setText(it.warningMessage.orEmpty())
        }

        binding.actionDone.setOnClickListener(CustomSlippageClickListener(this))

        binding.editInput.postDelayed({ binding.warningView.requestLayout() }, 250L)
    }
}
