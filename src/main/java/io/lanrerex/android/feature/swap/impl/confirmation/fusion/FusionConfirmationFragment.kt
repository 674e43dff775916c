package io.lanrerex.android.feature.swap.impl.confirmation.fusion

import actions.actionButtonFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.ext.listenForFragmentResult
import app.common.ext.resolveThemeColor
import app.common.ext.setClickListener
import app.common.ext.setItemsAndNotify
import app.common.ext.showSnackbarWithDefaults
import app.quote.SwapState
import fusion.confirmation.AdapterContent
import fusion.confirmation.AdapterPlaceholder
import fusion.confirmation.BaseBindingFragment
import fusion.confirmation.ConsumeClickListener
import fusion.confirmation.ErrorState
import fusion.confirmation.FusionConfirmationViewModel
import fusion.confirmation.LoadingState
import fusion.confirmation.Reset
import io.lanrerex.android.R
import io.lanrerex.android.design.LoadingPrimaryButton.ButtonState
import io.lanrerex.android.feature.swap.impl.databinding.FragmentNewSwapConfirmationBinding
import recycler.DelegationAdapter
import rows.clickableItemFactory
import sections.settingsSectionFactory
import style.applyStyle
import ui.cells.SpacerDecoration
import ui.cells.counterFlowFactory
import ui.cells.emptyStateFactory
import ui.cells.keyValueFactory
import ui.cells.stubStateFactory

internal class FusionConfirmationFragment : BaseBindingFragment<FragmentNewSwapConfirmationBinding, FusionConfirmationViewModel>() {

    companion object {
        const val INITIAL_HEIGHT = 0
    }

    private var footerHeight = INITIAL_HEIGHT

    override val viewModel by viewModels<FusionConfirmationViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewSwapConfirmationBinding =
        FragmentNewSwapConfirmationBinding::inflate

    private val adapter by lazy {
        DelegationAdapter(
            stubStateFactory(),
            emptyStateFactory(),
            settingsSectionFactory(),
            counterFlowFactory(),
            keyValueFactory(viewModel::onKeyCellClicked),
            clickableItemFactory(viewModel::onItemClicked),
            actionButtonFactory(null),
            clickableItemFactory { },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated so the listener is set up once per
        // fragment instance, not once per view recreation.
        listenForFragmentResult("fusion_confirm", viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        // Consumes taps on the footer background so they do not reach the list rows drawn
        // underneath it.
        binding.buttonContainer.setOnClickListener(ConsumeClickListener())
        binding.buttonContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // One-shot listener: it removes itself on the first layout pass, so the footer
                // height is measured once and later resizes of the container are not tracked.
                v.removeOnLayoutChangeListener(this)
                // Stored for the trailing spacer added to list content, so the last rows can
                // scroll clear of the footer.
                footerHeight = v.height
                binding.list.setBlurHeight(v.height)
            }
        })

        binding.holdProceed.onProceedCallback = viewModel::onConfirmClicked
        binding.dangerExpired.setClickListener(viewModel::estimateSwap)
        binding.cancel.setClickListener(viewModel::onBackPressed)

        viewModel.stateFlow.observe(viewLifecycleOwner) { confirmationState ->
            val isDangerConfirmationState = confirmationState.swapState == SwapState.DANGER_WARNING
            binding.button.isGone = isDangerConfirmationState
            binding.dangerLayout.isVisible = isDangerConfirmationState
            binding.cancel.applyStyle(
                if (isDangerConfirmationState) R.style.Widget_LanreRex_Button_BrandPrimary
                else R.style.Widget_LanreRex_Button_TextButton
            )

            // Every branch sets all three danger views (loading view, hold-to-proceed, expired),
            // so no visibility leaks from the previous state.
            when (confirmationState) {
                LoadingState -> {
                    binding.button.setState(ButtonState.LOADING)

                    binding.dangerConfirmationLoadingView.isVisible = true
                    binding.holdProceed.isInvisible = true
                    binding.dangerExpired.isInvisible = true
                }
                is ErrorState, Reset -> {
                    binding.button.setState(ButtonState.DEFAULT)
                    binding.button.text = requireContext().getString(R.string.action_swap_rate_outdated)
                    binding.button.setClickListener(viewModel::estimateSwap)

                    if (confirmationState is ErrorState) {
                        // A null message falls back to the generic unknown-error text, giving for
                        // example "<confirm error>: <unknown error>".
                        val errorMessage = confirmationState.message ?: getString(R.string.unknown_error)
                        requireContext().showSnackbarWithDefaults(
                            "%s: %s".format(getString(R.string.swap_confirm_error), errorMessage),
                            binding.button.id,
                            requireContext().resolveThemeColor(R.attr.static_white),
                            requireContext().resolveThemeColor(R.attr.text_icons_error),
                        )
                    }

                    binding.dangerConfirmationLoadingView.isGone = true
                    binding.holdProceed.isInvisible = true
                    binding.dangerExpired.isVisible = true
                }
                is AdapterContent -> {
                    // The button stays loading while content rows are shown; only the placeholder
                    // state makes it actionable.
                    binding.button.setState(ButtonState.LOADING)

                    // Keep the last items clear of the footer buttons
                    val items = confirmationState.items
                    // Assumes a non-empty list, since last() throws on an empty one. The check
                    // keeps repeated emissions of the same list from stacking spacers, because the
                    // list is mutated in place.
                    if (items.last() !is SpacerDecoration) {
                        items.add(SpacerDecoration(height = footerHeight))
                    }
                    adapter.setItemsAndNotify(items)

                    binding.dangerConfirmationLoadingView.isVisible = true
                    binding.holdProceed.isInvisible = true
                    binding.dangerExpired.isInvisible = true
                }
                is AdapterPlaceholder -> {
                    binding.dangerConfirmationLoadingView.isGone = true
                    binding.holdProceed.isVisible = true
                    binding.dangerExpired.isInvisible = true

                    val items = confirmationState.items
                    // Same spacer rule as the content branch, so the placeholder layout also keeps
                    // its last rows clear of the footer.
                    if (items.last() !is SpacerDecoration) {
                        items.add(SpacerDecoration(height = footerHeight))
                    }
                    adapter.setItemsAndNotify(items)

                    // The default label comes from the swap state. CONFIRM then overrides it with
                    // the confirm action text.
                    binding.button.text = requireContext().getText(confirmationState.swapState.textRes)
                    // The when covers every SwapState with no else branch, so adding a state makes
                    // this fail to compile until it is mapped to a button state.
                    binding.button.setState(when (confirmationState.swapState) {
                        SwapState.CONFIRM -> {
                            binding.button.text = requireContext().getString(R.string.action_confirm)
                            ButtonState.DEFAULT
                        }
                        SwapState.REFRESH -> ButtonState.ERROR
                        SwapState.DANGER_WARNING -> ButtonState.WARNING
                    })
                    binding.button.setClickListener(viewModel::onConfirmClicked)
                }
            }
        }
    }

}
