/*
 * Fragment that shows a gas view backed by SysaVikViewModel. It first fills the view with network
 * settings, then redraws the fees whenever the gas state changes and passes taps back to the view
 * model. Its content padding follows the keyboard height.
 */
package io.lanrerex.android.presentation.ui.confirmations.gas_selection

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import io.lanrerex.android.databinding.FragmentSwapConfirmSysaVikBinding
import sysavik.InjectedViewModelFragment
import sysavik.SysaVikViewModel

class ConfirmSysaVikDialog : InjectedViewModelFragment<FragmentSwapConfirmSysaVikBinding, SysaVikViewModel>() {

    /**
     * createViewModel hands the base class this same lazily created, fragment-scoped instance.
     */
    val viewModel: SysaVikViewModel by viewModels()

    override fun createViewModel() = viewModel

    override val bindingInflater = FragmentSwapConfirmSysaVikBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)

        binding.gasView.updateNetwork(viewModel.appSettings, viewModel.isAdvancedMode)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each state
        // is split into the options and the chosen fee.
        viewModel.gasScopeState.observe(viewLifecycleOwner) { (gasOptions, selectedFeeInfo) ->
            binding.gasView.updateFee(selectedFeeInfo, gasOptions)
        }
        binding.gasView.setOnGasClickListener(viewModel::setSelectedGas)
    }

    fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Keep the content above the keyboard
        val bottomInsets = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // Only the bottom padding changes, set to the keyboard inset, which is zero while the
        // keyboard is hidden.
        binding.content.setPadding(
            binding.content.paddingLeft,
            binding.content.paddingTop,
            binding.content.paddingRight,
            bottomInsets
        )
        return insets
    }
}
