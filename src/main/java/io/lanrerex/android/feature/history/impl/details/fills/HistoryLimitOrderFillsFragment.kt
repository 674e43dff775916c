package io.lanrerex.android.feature.history.impl.details.fills

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cells.createHistoryOrderFillNumberAdapterDelegate
import app.ui.adapter.SpacingItemDecoration
import delegates.DelegationAdapter
import extensions.getDimension
import extensions.resolveThemeColor
import extensions.setClickListener
import extensions.setItemsAndNotify
import extensions.setMarginsWithDefaults
import header.HeaderDecorator
import header.HeaderViews
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding
import io.lanrerex.android.feature.history.impl.databinding.FragmentHistoryLimitOrderFillsBinding
import orders.createOrderAdapterConfig
import history4.HistoryFillsBaseFragment
import screen.LoadingDrawable
import app.base.BaseViewModel

class HistoryLimitOrderFillsFragment : HistoryFillsBaseFragment<
        HistoryLimitOrderFillsViewModel,
        FragmentHistoryLimitOrderFillsBinding
        >() {

    private val viewModel by viewModels<HistoryLimitOrderFillsViewModel>()

    private val adapter = DelegationAdapter(
        createOrderAdapterConfig(),
        createHistoryOrderFillNumberAdapterDelegate(4, adapterDelegateHost, null) { viewType: Int, _: CellKeyValueBinding ->
            // Values from 100 upwards address entries of the fills map
            if (viewType >= 100) {
                // A viewType of 100 maps to title index 0 and 103 to index 3; unknown indexes or a
                // missing response do nothing.
                val titlePosition = viewType - 100
                viewModel.fillsResponse?.titlesByIndex?.get(titlePosition)?.let { txHash ->
                    viewModel.fillsSource.openFill(
                        chainId = viewModel.arguments.chainId,
                        hash = txHash
                    )
                }
            }
        }
    )

    private var decorator: HeaderDecorator? = null

    override fun getBindingInflater() = FragmentHistoryLimitOrderFillsBinding::inflate

    override fun onPreDestroy(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The setup runs only on first creation, so the adapter, decoration and header decorator
        // are not attached twice when the view is recreated.
        if (isFirstCreate) {
            binding.backButton.setClickListener(viewModel::onBackClicked)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(
                spacing = requireContext().getDimension(R.dimen.space_16).toInt())
            )
            // Nested scrolling is turned off, leaving the header decorator to track the list
            // scroll.
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.setHasFixedSize(true)
            binding.loadingView.contentDrawable = LoadingDrawable(requireContext())
            binding.errorPlaceholderView.setActionButtonClickListener(viewModel::onRetryClicked)

            decorator = HeaderDecorator()
            decorator?.bind(
                HeaderViews(
                    rootView = binding.root,
                    headerBackgroundView = binding.headerBackgroundView,
                    listView = binding.recyclerView,
                    titleView = binding.titleText,
                    symbolFromView = binding.subtitleText,
                    symbolToView = null,
                    addressView = binding.headerBottomSpace
                )
            )
            decorator?.backgroundColor = requireContext().resolveThemeColor(R.attr.bg_main)
        }

        // The state is observed on every view creation, tied to the view lifecycle so stale views
        // stop receiving updates.
        viewModel.uiState.observe(viewLifecycleOwner, ::onStateChanged)
    }

    // Exactly one of loading, list or error is visible for each state; the list items change only
    // on Loaded, so the earlier items stay in the adapter while loading or on error.
    private fun onStateChanged(state: HistoryLimitOrderFillsState) {
        binding.loadingView.isVisible = state is HistoryLimitOrderFillsState.Loading
        binding.recyclerView.isVisible = state is HistoryLimitOrderFillsState.Loaded
        binding.errorPlaceholderView.isVisible = state is HistoryLimitOrderFillsState.Error

        if (state is HistoryLimitOrderFillsState.Loaded) {
            adapter.setItemsAndNotify(state.items)
        }
    }

    // The top inset moves the back button below the status bar with a space_4 gap and pads the
    // header background by the same amount.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = super.onApplyWindowInsets(view, insets)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        val top: Int = systemBarsInsets.top

        // The decorator gets the inset before update() so the header layout is computed from the
        // current top offset.
        decorator?.topInset = top
        decorator?.update()

        binding.backButton.setMarginsWithDefaults(
            top = top + requireContext().getDimension(R.dimen.space_4).toInt()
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
