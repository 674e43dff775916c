/*
 * Hosts the swap screen, using four fragment-scoped view models: the IxtaTorViewModel one is the
 * main viewModel and the other three are returned by extraViewModels. In onCreate, fragment-result
 * keys are registered against the presets and main view models, and on first creation a
 * "queryParams" argument sets the from token. onViewCreated builds a SwapController from the
 * binding, all four view models and both settings repositories. Window insets then place the swap
 * and loading buttons above the percent input or the navigation bar.
 */
package io.lanrerex.android.feature.swap.impl

import app.analytics3.AllNetworksWalletToolbarViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import androidx.core.view.WindowInsetsCompat as WindowInsets
import app.common.ext.getDimension2
import app.common.ext.listenForFragmentResult
import app.common.ext.setMarginsWithDefaults
import io.lanrerex.android.R
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.feature.swap.impl.databinding.FragmentSwapBinding
import app.swap2.InjectableSwapFragment
import app.swap2.IxtaTorViewModel
import app.swap2.SwapController
import app.swap2.SwapViewModel
import app.swap2.PresetsQueryViewModel
import app.text.lazyNone

class SwapFragment : InjectableSwapFragment<FragmentSwapBinding, IxtaTorViewModel>() {

    /**
     * Reading each value here creates or fetches that view model, so calling this forces all three
     * into existence.
     */
    override fun extraViewModels(): List<BaseViewModel> =
        listOf(tokenViewModel.value, fusionViewModel.value, signViewModel.value)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSwapBinding
        get() = FragmentSwapBinding::inflate

    override val isDraggable: Boolean
        get() = false

    /**
     * A getter rather than a stored value, so it resolves swapViewModel each time it is read.
     */
    override val viewModel: IxtaTorViewModel
        get() = swapViewModel.value

    /** Whether balances are hidden (the controller blurs the from side's balance then). */
    val isFusionEnabled: () -> Boolean = { viewModel.appearanceSettingsRepository.hideBalancesFlow.value }

    /**
     * tokenViewModel is handed to the controller as presetsViewModel and receives the token-picker
     * and approval-signing results.
     */
    private val tokenViewModel = viewModels<PresetsQueryViewModel>()
    private val fusionViewModel = viewModels<AllNetworksWalletToolbarViewModel>()
    private val signViewModel = viewModels<SwapViewModel>()
    private val swapViewModel = viewModels<IxtaTorViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The null check applies the argument only on first creation, so a restored fragment keeps
        // its current from token instead of being reset.
        tokenViewModel.value.apply {
            this@SwapFragment.listenForFragmentResult("request_to_token", this)
            this@SwapFragment.listenForFragmentResult("request_from_token", this)
            this@SwapFragment.listenForFragmentResult("sign_for_approve", this)
            // Opened from a token (its details' ToSwapAction): the swap starts from that token.
            if (savedInstanceState == null) arguments?.getParcelable<QuoteQueryData>("queryParams")?.let { updateFromToken(it.fromTokenAddress) }
        }
        viewModel.apply {
            this@SwapFragment.listenForFragmentResult("us_agreement_request", this)
            this@SwapFragment.listenForFragmentResult("request_token_warning", this)
            this@SwapFragment.listenForFragmentResult("request_fusion_info", this)
            this@SwapFragment.listenForFragmentResult("sign_for_swap", this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is not stored; a new one is built each time the view is created.
        SwapController(
            fragment = this,
            binding = binding,
            quotesViewModel = viewModel,
            presetsViewModel = tokenViewModel.value,
            swapViewModel = signViewModel.value,
            toolbarViewModel = fusionViewModel.value,
            appSettingsRepository = viewModel.appSettingsRepository,
            appearanceSettingsRepository = viewModel.appearanceSettingsRepository,
        )
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        binding.percentInput.applyInsets(insets)

        // Keep the buttons above the percent input, or above the navigation bar while the input is hidden
        val bottomMargin = if (binding.percentInput.isVisible) {
            // For example, a 120 px percent input with space_16 at 48 px gives a 168 px margin;
            // with the input hidden and a 63 px navigation bar, 63 + 48 = 111.
            binding.percentInput.height + spaceDimen.value
        } else {
            insets.getInsets(WindowInsets.Type.navigationBars()).bottom + spaceDimen.value
        }
        // Both buttons get the same margin, so whichever one is visible stays in the same spot.
        binding.swapButton.setMarginsWithDefaults(bottomMargin = bottomMargin)
        binding.loadingButt.setMarginsWithDefaults(bottomMargin = bottomMargin)

        // The insets reach super unchanged, and its result is returned.
        return super.onApplyWindowInsets(v, insets)
    }

    /**
     * First used in onApplyWindowInsets, when the fragment is attached, so requireContext
     * succeeds; toInt drops any fraction of a pixel.
     */
    private val spaceDimen = lazyNone {
        requireContext().getDimension2(R.dimen.space_16).toInt()
    }
}
