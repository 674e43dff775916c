package io.lanrerex.android.feature.swap.impl

import app.analytics3.AllNetworksWalletToolbarViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import compat.WindowInsets
import app.common.ext.getDimension2
import app.common.ext.listenForFragmentResult
import ext.setMarginsWithDefaults
import io.lanrerex.android.R
import io.lanrerex.android.feature.swap.impl.databinding.FragmentSwapBinding
import app.swap2.InjectableSwapFragment
import app.swap2.IxtaTorViewModel
import app.swap2.SwapScreenController
import app.swap2.SwapViewModel
import app.swap2.SwapViewModel2
import text.lazyNone

class SwapFragment : InjectableSwapFragment<FragmentSwapBinding, IxtaTorViewModel>() {

    /**
     * The order of these view models is fixed here; all three are created lazily by viewModels on
     * first access.
     */
    override val pages: List<BaseViewModel>
        get() = listOf(tokenViewModel.value, fusionViewModel.value, signViewModel.value)

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> FragmentSwapBinding
        get() = FragmentSwapBinding::inflate

    override val isDraggable: Boolean
        get() = false

    override val viewModel: IxtaTorViewModel
        get() = swapViewModel.value

    private val tokenViewModel = viewModels<SwapViewModel2>()
    private val fusionViewModel = viewModels<AllNetworksWalletToolbarViewModel>()
    private val signViewModel = viewModels<SwapViewModel>()
    private val swapViewModel = viewModels<IxtaTorViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tokenViewModel.value.apply {
            // These results are handled by the token view model, so it must subscribe here in
            // onCreate, before any dialog that sends them can return.
            listenForFragmentResult(this@SwapFragment, "request_to_token", this)
            listenForFragmentResult(this@SwapFragment, "request_from_token", this)
            listenForFragmentResult(this@SwapFragment, "sign_for_approve", this)
        }
        viewModel.apply {
            // Agreement, warning, fusion info and swap signing results go to the quotes view model
            // instead of the token one.
            listenForFragmentResult(this@SwapFragment, "us_agreement_request", this)
            listenForFragmentResult(this@SwapFragment, "request_token_warning", this)
            listenForFragmentResult(this@SwapFragment, "request_fusion_info", this)
            listenForFragmentResult(this@SwapFragment, "sign_for_swap", this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller wires the binding to all four view models; it is built on each view
        // creation, so a recreated view gets fresh wiring.
        SwapScreenController(
            host = this,
            binding = binding,
            viewModel = viewModel,
            tokenViewModel = tokenViewModel.value,
            signViewModel = signViewModel.value,
            fusionViewModel = fusionViewModel.value,
            settingsRepository = viewModel.appSettingsRepository,
            appearanceRepository = viewModel.appearanceSettingsRepository,
        )
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        binding.percentInput.applyWindowInsets(insets)

        // Keep the buttons above the percent input, or above the navigation bar while the input is hidden
        val bottomMargin = if (binding.percentInput.isVisible) {
            // The input is laid out by now, so its height is real; the extra spaceDimen gap keeps
            // the buttons from touching it.
            binding.percentInput.height + spaceDimen.value
        } else {
            // inset type 2: navigation bars
            insets.getInsets(2).bottom + spaceDimen.value
        }
        // Both buttons get the same margin, so whichever is shown sits at the same height.
        binding.swapButton.setMarginsWithDefaults(bottom = bottomMargin)
        binding.loadingButt.setMarginsWithDefaults(bottom = bottomMargin)

        return super.onApplyWindowInsets(v, insets)
    }

    /**
     * Resolved lazily because requireContext() throws before the fragment is attached.
     */
    private val spaceDimen = lazyNone {
        getDimension2(requireContext(), R.dimen.space_16).toInt()
    }
}
