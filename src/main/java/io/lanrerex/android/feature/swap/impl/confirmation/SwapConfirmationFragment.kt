package io.lanrerex.android.feature.swap.impl.confirmation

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
import app.diff.FeeItem
import app.quote.SwapState
import app.swap.confirmation.AdapterDataState
import app.swap.confirmation.BaseBindingFragment
import app.swap.confirmation.DangerWarningState
import app.swap.confirmation.ErrorState
import app.swap.confirmation.ListState
import app.swap.confirmation.NoWarningState
import app.swap.confirmation.SwapConfirmationViewModel
import app.ui.adapter.PayloadDiffCallback
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellRabbitHoleBinding
import io.lanrerex.android.core.ui.databinding.CellTokenPairBinding
import io.lanrerex.android.core.ui.databinding.CellTxFeeBinding
import io.lanrerex.android.design.LoadingPrimaryButton
import io.lanrerex.android.feature.swap.impl.databinding.FragmentNewSwapConfirmationBinding
import app.history.txchange.oneLineRowDelegate
import ui.cells.ChipItem
import ui.cells.H3TextCell
import ui.cells.RabbitHoleBinder
import ui.cells.RabbitHoleItem
import ui.cells.SameTypeDiffCallback
import ui.cells.SpacerDecoration
import ui.cells.StatusMessageCell
import ui.cells.TokenValueCellAdapter
import ui.cells.TxFeeDelegate

/** The swap confirmations' title, message, key-value and spacer rows: one line of text (or none). */
internal fun confirmRowTexts(row: Any): Pair<CharSequence, CharSequence> = when (row) {
    is H3TextCell -> row.text to ""
    is StatusMessageCell -> row.text to ""
    is ChipItem -> row.keyText to (row.valueText ?: "")
    else -> "" to ""
}

/**
 * The classic swap's confirmation: the view model's rows, then Confirm, which asks for the passcode
 * ("swap_confirm") and submits the swap. In the shape of FusionConfirmationFragment.
 */
class SwapConfirmationFragment : BaseBindingFragment<FragmentNewSwapConfirmationBinding, SwapConfirmationViewModel>() {

    companion object {
        /** The footer's height until the button container is laid out. */
        const val DEFAULT_HEIGHT = 0
    }

    private var footerHeight = DEFAULT_HEIGHT

    private val screenViewModel = viewModels<SwapConfirmationViewModel>()

    override val viewModel: SwapConfirmationViewModel
        get() = screenViewModel.value

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewSwapConfirmationBinding =
        FragmentNewSwapConfirmationBinding::inflate

    private val delegatesManager = AdapterDelegatesManager<List<Any>>().apply {
        addDelegate(AddressCellDelegates.addressFullCellDelegate { })
        // The fee row opens the gas sheet (its pick comes back under "sysaVikPriority").
        addDelegate(
            adapterDelegateViewBinding<FeeItem, Any, CellTxFeeBinding>(
                { inflater, parent -> CellTxFeeBinding.inflate(inflater, parent, false) },
                block = TxFeeDelegate { FeeClickedFunction(viewModel)() },
            )
        )
        // The token pair: nothing on the screen blurs or taps its tokens.
        addDelegate(
            adapterDelegateViewBinding<RabbitHoleItem, Any, CellTokenPairBinding>(
                { inflater, parent -> CellTokenPairBinding.inflate(inflater, parent, false) },
                block = TokenValueCellAdapter({ false }) { },
            )
        )
        // The rabbit-hole row, added last: its switch and its info go to the view model.
        addDelegate(
            adapterDelegateViewBinding<SameTypeDiffCallback, Any, CellRabbitHoleBinding>(
                { inflater, parent -> CellRabbitHoleBinding.inflate(inflater, parent, false) },
                block = RabbitHoleBinder(ConfirmationListener(this@SwapConfirmationFragment)),
            )
        )
        fallbackDelegate = oneLineRowDelegate(::confirmRowTexts)
    }

    private val adapter = AsyncListDifferDelegationAdapter(PayloadDiffCallback<Any>(), delegatesManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenForFragmentResult("swap_confirm", viewModel)
        listenForFragmentResult("rabbit_info", viewModel)
        listenForFragmentResult("sysaVikPriority", viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        binding.buttonContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Measured once: the last rows scroll clear of the footer.
                v.removeOnLayoutChangeListener(this)
                footerHeight = v.height
                binding.list.blurHeight = v.height
            }
        })

        binding.holdProceed.onProceedCallback = viewModel::onCancelClicked
        binding.dangerExpired.setClickListener(viewModel::onRefreshClicked)
        binding.cancel.setClickListener { viewModel.onBackPressed() }
        // Confirm asks for the passcode; after an error the same button loads the swap again.
        binding.button.setClickListener {
            if (viewModel.items.value is ErrorState) viewModel.onRefreshClicked() else viewModel.onCancelClicked()
        }

        viewModel.items.observe(viewLifecycleOwner) { state ->
            val isDanger = state.warning == SwapState.DANGER_WARNING
            binding.button.isGone = isDanger
            binding.dangerLayout.isVisible = isDanger
            when (state) {
                is NoWarningState -> {
                    binding.button.setState(LoadingPrimaryButton.State.LOADING)
                    binding.dangerConfirmationLoadingView.isVisible = true
                    binding.holdProceed.isInvisible = true
                    binding.dangerExpired.isInvisible = true
                }
                is ErrorState -> {
                    binding.button.setState(LoadingPrimaryButton.State.DEFAULT)
                    binding.button.text = getString(R.string.action_swap_rate_outdated)
                    val errorMessage = state.value ?: getString(R.string.unknown_error)
                    requireActivity().showSnackbarWithDefaults(
                        "%s: %s".format(getString(R.string.swap_confirm_error), errorMessage)
                    )
                    binding.dangerConfirmationLoadingView.isGone = true
                    binding.holdProceed.isInvisible = true
                    binding.dangerExpired.isVisible = true
                }
                is ListState, is AdapterDataState, is DangerWarningState -> {
                    val rows = when (state) {
                        is ListState -> state.adapterData
                        is AdapterDataState -> state.adapterData
                        else -> null
                    }
                    if (rows != null) {
                        adapter.items = if (rows.lastOrNull() is SpacerDecoration) rows
                        else rows + SpacerDecoration(height = footerHeight)
                    }
                    binding.button.text = getString(R.string.action_confirm)
                    binding.button.setState(
                        if (isDanger) LoadingPrimaryButton.State.WARNING else LoadingPrimaryButton.State.DEFAULT
                    )
                    binding.dangerConfirmationLoadingView.isGone = true
                    binding.holdProceed.isVisible = true
                    binding.dangerExpired.isInvisible = true
                }
            }
        }
    }
}
