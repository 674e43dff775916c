package io.lanrerex.android.feature.history.impl.details.fills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.confirm.ConfirmRowsAdapter
import app.ui.adapter.SpacingItemDecoration
import app.common.ext.getDimension2
import app.common.ext.setClickListener
import app.common.ext.setMarginsWithDefaults
import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.databinding.FragmentHistoryLimitOrderFillsBinding
import history4.HistoryFillsBaseFragment
import app.base.BaseViewModel

internal class HistoryLimitOrderFillsFragment : HistoryFillsBaseFragment<
        FragmentHistoryLimitOrderFillsBinding,
        HistoryLimitOrderFillsViewModel
        >() {

    override val viewModel by viewModels<HistoryLimitOrderFillsViewModel>()

    // The fills as titled rows (app.confirm.ConfirmRowsAdapter, as on the details screen); the
    // fill cells' delegate (cells.createHistoryOrderFillNumberAdapterDelegate) is not in the tree.
    private val adapter = ConfirmRowsAdapter { item ->
        // A fill's position addresses its entry of the fills map; unknown positions or a missing
        // response do nothing.
        val titlePosition = viewModel.fillsResponse?.items?.indexOf(item) ?: return@ConfirmRowsAdapter
        viewModel.fillsResponse?.titlesByIndex?.get(titlePosition)?.let { txHash ->
            viewModel.fillsSource.openFill(
                chainId = viewModel.arguments.chainId,
                hash = txHash
            )
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryLimitOrderFillsBinding =
        FragmentHistoryLimitOrderFillsBinding::inflate

    override fun mainViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The setup runs on each view creation (a new view each time the screen comes back).
        run {
            binding.backButton.setClickListener(viewModel::onBackClicked)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(
                spacing = requireContext().getDimension2(R.dimen.space_16).toInt())
            )
            // Nested scrolling is turned off, leaving the header decorator to track the list
            // scroll.
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.setHasFixedSize(true)
            binding.errorPlaceholderView.setActionButtonClickListener(viewModel::onRetryClicked)
            // The collapsing header (header.HeaderDecorator) and the shimmer's drawable
            // (screen.LoadingDrawable) are not in the tree: the header stays as laid out.
        }

        // The state is observed on every view creation, tied to the view lifecycle so stale views
        // stop receiving updates.
        viewModel.uiState.observe(viewLifecycleOwner, ::onStateChanged)
    }

    // Exactly one of loading, list or error is visible for each state; the list items change only
    // on Loaded, so the earlier items stay in the adapter while loading or on error. The view
    // model is empty while it loads and set to loading when the load failed (its catch).
    private fun onStateChanged(state: FillsState) {
        binding.loadingView.isVisible = state is FillsState.FillsEmpty
        binding.recyclerView.isVisible = state is FillsState.FillsLoaded
        binding.errorPlaceholderView.isVisible = state is FillsState.FillsLoading

        if (state is FillsState.FillsLoaded) {
            adapter.setItems(state.items)
        }
    }

    // The top inset moves the back button below the status bar with a space_4 gap and pads the
    // header background by the same amount.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = super.onApplyWindowInsets(view, insets)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        val top: Int = systemBarsInsets.top

        binding.backButton.setMarginsWithDefaults(
            topMargin = top + requireContext().getDimension2(R.dimen.space_4).toInt()
        )
        binding.headerBackgroundView.setPadding(
            binding.headerBackgroundView.paddingLeft,
            top,
            binding.headerBackgroundView.paddingRight,
            binding.headerBackgroundView.paddingBottom
        )

        // The top system bar inset is handled here, so it is removed from what is passed on
        return WindowInsetsCompat.Builder(insets)
            .setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(systemBarsInsets.left, 0, systemBarsInsets.right, systemBarsInsets.bottom)
            )
            .build()
    }

    companion object {
        const val defaultIndex = 0
    }
}
