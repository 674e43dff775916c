package io.lanrerex.android.feature.history.impl.list

import app.ui.adapter.DelegatingAdapter
import app.history.filter.filterButtonDelegate
import app.history.filter.filterButtonsGroupDelegate
import app.common.ext.listenForFragmentResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomnav.BottomNavigationHost
import app.history.list.activityCellDelegate
import app.analytics3.AllNetworksWalletToolbarViewModel
import app.base.BaseViewModel
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.toolbar.bindNetworkWalletToolbar
import app.paging.HistoryPagingAdapter
import app.paging.Paginator
import app.paging.PaginatorView
import history3.HiltHistoryListFragment
import io.lanrerex.android.R
import io.lanrerex.android.design.recycler.pull.PullToRefreshRecyclerViewLayout
import io.lanrerex.android.feature.history.impl.databinding.FragmentHistoryListBinding

/**
 * History tab screen: the paged, pull-to-refresh list of the wallet's transactions, with the
 * empty, error and first-load views of the list layout.
 */
internal class HistoryListFragment :
    HiltHistoryListFragment<FragmentHistoryListBinding, HistoryListViewModel>(),
    BottomNavigationHost,
    PaginatorView.Listener {

    override val viewModel: HistoryListViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryListBinding =
        FragmentHistoryListBinding::inflate

    override val bottomNavItemId: Int = R.id.bottom_nav_item_history

    private val pagingAdapter by lazy {
        object : HistoryPagingAdapter(this) {}.apply { delegates.addDelegate(activityCellDelegate(viewModel::onItemClicked)) }
    }

    private val filtersAdapter by lazy { DelegatingAdapter(filterButtonsGroupDelegate(viewModel), filterButtonDelegate(viewModel)) }

    /** The toolbar's network (the list's network) and wallet, with their pickers. */
    private val toolbarViewModel: AllNetworksWalletToolbarViewModel by viewModels()

    override fun extraViewModels(): List<BaseViewModel> = listOf(toolbarViewModel)

    private val refreshListener = object : PullToRefreshRecyclerViewLayout.RefreshListener {
        override fun onRefresh() {
            viewModel.paginator.dispatch(Paginator.Action.Start)
        }

        override fun onRetry() {
            viewModel.paginator.dispatch(Paginator.Action.Progress)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with each view: the filters screen takes "period" and "type" while it shows,
        // and the list takes them back when it returns.
        listenForFragmentResult("period", viewModel)
        listenForFragmentResult("type", viewModel)
        listenForFragmentResult("speedUpTxSubmitted", viewModel)
        listenForFragmentResult("cancelOrderSubmitted", viewModel)
        listenForFragmentResult("filters", viewModel)
        listenForFragmentResult("scamFilters", viewModel)
        // The no-wallet, restricted-wallet and unsupported-network layouts have no state of the
        // list view model to show them.
        binding.emptyWalletsLayout.visibility = View.GONE
        binding.restrictedWalletLayout.visibility = View.GONE
        binding.networkNotSupportedLayout.visibility = View.GONE

        val inflater = LayoutInflater.from(requireContext())
        with(binding.recyclerViewLayout) {
            setEmptyView(inflater.inflate(R.layout.view_history_empty, this, false))
            val errorView = inflater.inflate(R.layout.view_history_error, this, false)
            errorView.findViewById<View>(R.id.retryButton).setOnClickListener {
                viewModel.paginator.dispatch(Paginator.Action.Reset)
            }
            setErrorView(errorView)
            setLoadingView(inflater.inflate(R.layout.view_history_loading, this, false))
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            setAdapter(pagingAdapter)
            setListener(refreshListener)
            setRefreshingEnabled(true)
        }

        bindNetworkWalletToolbar(viewLifecycleOwner, AnalyticsEvent.Screen.Activity, binding.toolbar, toolbarViewModel)

        // The leading filter group (its button opens the filters screen) and the chips of the filters.
        binding.filtersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.filtersRecyclerView.adapter = filtersAdapter
        viewModel.items.observe(viewLifecycleOwner) { state ->
            filtersAdapter.items = state.filtersButtons
        }
        viewModel.uiState.observe(viewLifecycleOwner, ::onListState)
        // The first page is asked for once, when nothing was loaded yet.
        if (viewModel.paginator.state.value is Paginator.PageState.Initial) {
            viewModel.paginator.dispatch(Paginator.Action.Reset)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onListState(state: ListState) {
        val pageState: Paginator.PageState<Any> = when (state) {
            is ListState.ListLoaded -> state.items
            is ListState.ListLoading -> Paginator.PageState.Initial()
            else -> Paginator.PageState.Loading()
        }
        // The layout is held here: the list's commit may come after the view is gone (a row's
        // details opened), when the binding is no longer there.
        val layout = binding.recyclerViewLayout
        layout.setupRefresh(pageState) {
            // A finished refresh lets the pulled list spring back.
            if (state !is ListState.ListLoaded || !state.isRefreshing) {
                layout.animateReset()
            }
        }
    }

    /**
     * The adapter bound one of the last rows: the next page is asked for.
     */
    override fun onComplete() {
        viewModel.paginator.dispatch(Paginator.Action.Progress)
    }
}
