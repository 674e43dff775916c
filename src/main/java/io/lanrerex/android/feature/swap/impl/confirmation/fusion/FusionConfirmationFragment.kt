/*
 * Shows a swap confirmation screen whose rows and footer follow the states emitted by
 * FusionConfirmationViewModel. Each state sets the main button's state, text and click action, and
 * in the danger layout it shows one of three footer controls: a loading view, a hold-to-proceed
 * control or an expired control. List states get a spacer the height of the footer appended, so it
 * needs the footer measured first. Confirm clicks and re-estimate requests go back to the same
 * view model.
 */
package io.lanrerex.android.feature.swap.impl.confirmation.fusion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.ext.listenForFragmentResult
import app.common.ext.setClickListener
import app.common.ext.showSnackbarWithDefaults
import app.delegates.AddressCellDelegates
import app.history.txchange.oneLineRowDelegate
import app.quote.SwapState
import app.ui.adapter.PayloadDiffCallback
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import fusion.confirmation.AdapterContent
import fusion.confirmation.AdapterPlaceholder
import fusion.confirmation.FusionConfirmationViewModel
import fusion.confirmation.HiltFusionFragment
import fusion.confirmation.NoWarningState
import fusion.confirmation.Reset
import fusion.confirmation.TextErrorState
import io.lanrerex.android.R
import io.lanrerex.android.design.LoadingPrimaryButton.State as ButtonState
import io.lanrerex.android.feature.swap.impl.databinding.FragmentNewSwapConfirmationBinding
import io.lanrerex.android.feature.swap.impl.confirmation.confirmRowTexts
import ui.cells.SpacerDecoration

internal class FusionConfirmationFragment : HiltFusionFragment<FragmentNewSwapConfirmationBinding, FusionConfirmationViewModel>() {

    companion object {
        /**
         * Spacer height used until the footer has been measured, so a list shown before the first
         * layout gets a zero-height spacer.
         */
        const val INITIAL_HEIGHT = 0
    }

    private var footerHeight = INITIAL_HEIGHT

    /**
     * A lazy delegate scoped to this fragment; the first read of viewModel creates the instance
     * and later reads reuse it.
     */
    private val screenViewModel = viewModels<FusionConfirmationViewModel>()

    override val viewModel: FusionConfirmationViewModel
        get() = screenViewModel.value

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewSwapConfirmationBinding =
        FragmentNewSwapConfirmationBinding::inflate

    // The wallet row, then title, message, key-value and spacer rows as one line of text (or none),
    // as SwapConfirmationFragment draws them.
    private val delegatesManager = AdapterDelegatesManager<List<Any>>().apply {
        // Taps on the wallet row do nothing, because the click lambda is empty.
        addDelegate(AddressCellDelegates.addressFullCellDelegate { })
        // The risk row: its Show opens the threats found.
        addDelegate(app.util2.ClickableItemFactory.create { StatusMessageClickFunction(viewModel)(it) })
        // Any item that the two delegates above do not claim is drawn as a one-line row, with its
        // text taken from confirmRowTexts.
        fallbackDelegate = oneLineRowDelegate(::confirmRowTexts)
    }

    /**
     * Item updates are diffed off the main thread with PayloadDiffCallback, so unchanged rows are
     * not rebound.
     */
    private val adapter = AsyncListDifferDelegationAdapter(PayloadDiffCallback<Any>(), delegatesManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so it is set up once per fragment
        // instance and not again each time the view is recreated.
        listenForFragmentResult("fusion_confirm", viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        // An empty click listener makes the footer clickable, so taps on it are consumed and do
        // not reach the list underneath.
        binding.buttonContainer.setOnClickListener { }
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
                // The listener removes itself, so only the first layout is measured and later
                // footer size changes are not picked up.
                v.removeOnLayoutChangeListener(this)
                footerHeight = v.height
                // The list gets the same height as its blurHeight.
                binding.list.blurHeight = v.height
            }
        })

        binding.holdProceed.onProceedCallback = viewModel::onConfirmClicked
        binding.dangerExpired.setClickListener(viewModel::estimateSwap)
        binding.cancel.setClickListener { viewModel.hasNetworkState() }

        // Tied to the view lifecycle, so no updates arrive after onDestroyView, when binding is
        // gone.
        viewModel.stateFlow.observe(viewLifecycleOwner) { confirmationState ->
            val isDangerConfirmationState = confirmationState.warning == SwapState.DANGER_WARNING
            // In the danger warning state the main button is hidden, and only the hold-to-proceed,
            // expired or loading control in dangerLayout is shown.
            binding.button.isGone = isDangerConfirmationState
            binding.dangerLayout.isVisible = isDangerConfirmationState

            when (confirmationState) {
                is NoWarningState -> {
                    binding.button.setState(ButtonState.LOADING)

                    binding.dangerConfirmationLoadingView.isVisible = true
                    binding.holdProceed.isInvisible = true
                    binding.dangerExpired.isInvisible = true
                }
                is TextErrorState, is Reset -> {
                    binding.button.setState(ButtonState.DEFAULT)
                    binding.button.text = requireContext().getString(R.string.action_swap_rate_outdated)
                    // In these states a tap on the main button re-estimates the swap instead of
                    // confirming it.
                    binding.button.setClickListener(viewModel::estimateSwap)

                    if (confirmationState is TextErrorState) {
                        // A null message falls back to the generic error, so the snackbar reads
                        // "<swap error>: <unknown error>".
                        val errorMessage = confirmationState.message ?: getString(R.string.unknown_error)
                        requireActivity().showSnackbarWithDefaults(
                            "%s: %s".format(getString(R.string.swap_confirm_error), errorMessage)
                        )
                    }

                    binding.dangerConfirmationLoadingView.isGone = true
                    binding.holdProceed.isInvisible = true
                    binding.dangerExpired.isVisible = true
                }
                is AdapterContent -> {
                    binding.button.setState(ButtonState.LOADING)

                    // Keep the last items clear of the footer buttons
                    val items = confirmationState.items
                    // Assumes a non-empty list, since last() throws on an empty one. The check
                    // keeps repeated emissions of the same list from stacking spacers.
                    adapter.items = if (items.last() is SpacerDecoration) items
                    else items + SpacerDecoration(height = footerHeight)

                    binding.dangerConfirmationLoadingView.isVisible = true
                    binding.holdProceed.isInvisible = true
                    binding.dangerExpired.isInvisible = true
                }
                is AdapterPlaceholder -> {
                    binding.dangerConfirmationLoadingView.isGone = true
                    binding.holdProceed.isVisible = true
                    binding.dangerExpired.isInvisible = true

                    val items = confirmationState.items
                    // The spacer is appended only if the last item is not already one. For
                    // example, [A, B] becomes [A, B, Spacer(footerHeight)], while [A, Spacer] is
                    // kept as it is.
                    adapter.items = if (items.last() is SpacerDecoration) items
                    else items + SpacerDecoration(height = footerHeight)

                    binding.button.text = requireContext().getString(R.string.action_confirm)
                    // Both WARNING and DANGER_WARNING give the warning style. Under DANGER_WARNING
                    // this button is already hidden, so the styling only shows if the warning
                    // later changes.
                    binding.button.setState(when (confirmationState.warning) {
                        SwapState.NO_WARNING -> ButtonState.DEFAULT
                        SwapState.WARNING, SwapState.DANGER_WARNING -> ButtonState.WARNING
                    })
                    binding.button.setClickListener(viewModel::onConfirmClicked)
                }
            }
        }
    }

}
