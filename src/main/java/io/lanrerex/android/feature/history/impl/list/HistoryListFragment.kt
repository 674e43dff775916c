package io.lanrerex.android.feature.history.impl.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewModel
import decoration.OffsetItemDecoration
import decoration.StickyHeaderDecoration
import errors.HistoryErrorMapper
import historyadapter.FiltersAdapter
import historyadapter.PagingAdapter
import historyfilters.FilterChipCallback
import historyfilters.FilterItem
import historyfilters.FiltersCallback
import historyfilters.HistoryScrollControllerHost
import historyfilters.ItemResetPayload
import historyfilters.TxSectionHeaderWrapperAdapterItem
import historylist.HistoryListLoadingStateChangeListener
import historylist.HistoryShimmerDrawable
import historylist.ToolbarFragment
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.core.ui.databinding.CellTextBinding
import io.lanrerex.android.design.recycler.pull.PullToRefreshRecyclerViewLayout
import io.lanrerex.android.feature.history.impl.databinding.FragmentHistoryListBinding
import io.lanrerex.android.feature.history.impl.list.util.HistoryRecyclerViewScrollController
import io.lanrerex.android.utils.shimmer.ShimmerView
import keyboard.KeyboardController
import networkwallet.WalletViewModel
import networkwallet.attachNetworkHost
import paging.Paging
import paging.PagingScrollListener
import sectionheader.setDateSectionHeader
import threading.runWithDelay
import transactions.TxItem
import txevents.TxAdapterEventListener
import txlist.DateSectionHeaderItem
import txlist.TxSectionHeaderAdapterItem
import uiutils.getAttrColor
import uiutils.getDimension
import uiutils.getDrawableCompat
import uiutils.hideKeyboard
import uiutils.observeFragmentResult
import uiutils.onClick
import uiutils.updateMargins

/**
 * History tab screen: a horizontal filters row above a paged, pull-to-refresh transaction list
 * with sticky date headers, plus full-screen layouts for the no-wallet, restricted-wallet and
 * unsupported-network states.
 */
internal class HistoryListFragment :
    ToolbarFragment<FragmentHistoryListBinding, HistoryListViewModel>(),
    TxAdapterEventListener,
    StickyHeaderDecoration.SectionHeaderAdapterItemsListener,
    PagingScrollListener.Callback,
    HistoryScrollControllerHost {

    override val viewModel: HistoryListViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryListBinding =
        FragmentHistoryListBinding::inflate

    override val navItemId: Int = R.id.bottom_nav_item_history
    override val hasNetworkState = true

    private val walletViewModel: WalletViewModel by viewModels()

    private lateinit var scrollController: HistoryRecyclerViewScrollController
    private lateinit var stickyHeaderBinding: CellTextBinding

    private lateinit var listEmptyView: View
    private lateinit var searchEmptyView: View

    private var filtersUiState: HistoryFiltersUiState? = null
    /**
     * Holds the previous Content state's isRefreshing, so the end of a refresh can be detected as
     * a true-to-false change.
     */
    private var wasRefreshing = false

    // While search is active the filters row is not scrolled horizontally
    private var isSearchActive = false

    private val historyAdapter by lazy {
        FiltersAdapter(filtersCallback)
    }

    private val pagingAdapter by lazy {
        PagingAdapter(this, isBalancesHiddenProvider)
    }

    private val stickyHeaderDecoration = StickyHeaderDecoration(this, false)

    private val itemDecoration = OffsetItemDecoration()

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only vertical movement while search is active hides the keyboard; horizontal scrolls
            // and keyboard-hidden states are ignored.
            if (isSearchActive && dy != 0 && keyboardController.isKeyboardVisible()) {
                requireContext().hideKeyboard(null)
            }
        }
    }

    private val filtersCallback = object : FiltersCallback, FilterChipCallback {

        override fun onFilterReset(item: FilterItem) {
            viewModel.onFilterReset(item)
        }

        override fun onSearchQueryChanged(query: String) {
            viewModel.onSearchQueryChanged(query)
        }

        override fun onFiltersClicked() {
            viewModel.onFiltersClicked()
        }

        override fun onFilterClicked(item: FilterItem) {
            viewModel.onFilterClicked(item)
        }

        override fun onSearchFocusChanged(hasFocus: Boolean) {
            binding.filtersRecyclerView.n0(0)
            // The flag changes 50 ms after the focus change. canScrollHorizontally on the filters
            // row reads it, so horizontal scrolling is allowed until the delay elapses.
            runWithDelay(50L) { isSearchActive = hasFocus }
        }
    }

    private val refreshListener = object : PullToRefreshRecyclerViewLayout.Listener {

        override fun onLoadMore() {
            viewModel.pagingController.onEvent(
                Paging.Event.LoadMore
            )
        }

        override fun onRefresh() {
            viewModel.pagingController.onEvent(
                Paging.Event.Refresh
            )
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeFragmentResult("period", viewModel)
        observeFragmentResult("historyToken", viewModel)
        observeFragmentResult("type", viewModel)
        observeFragmentResult("scamFilters", viewModel)
        observeFragmentResult("filters", viewModel)
        observeFragmentResult("speedUpTxSubmitted", viewModel)
        observeFragmentResult("cancel", viewModel)
        observeFragmentResult("eventRemoved", viewModel)
        observeFragmentResult("cancelTxSubmitted", viewModel)

        attachNetworkHost(
            binding.toolbar,
            walletViewModel,
            viewLifecycleOwner,
            AnalyticsEvent.Screen.Activity
        )

        // Empty listeners replace whatever click handling the toolbar would otherwise do.
        binding.toolbar.setOnClickListener { }
        binding.toolbar.setActionButtonClickListener { }

        // Views, adapters and decorations are set up only when isFirstCreate is true. The
        // view-model init and the observers below run on every onViewCreated.
        val isFirstView = isFirstCreate
        if (isFirstView) {
            scrollController = HistoryRecyclerViewScrollController(binding)

            binding.emptyWalletsLayout.findViewById<View>(R.id.addWalletButton)
                .onClick(viewModel::onAddWalletClicked)
            binding.restrictedWalletLayout.findViewById<View>(R.id.deleteWalletButton)
                .onClick(viewModel::onDeleteWalletClicked)

            val inflater = LayoutInflater.from(requireContext())
            // Inflated without a parent; the refresh layout takes ownership through setEmptyView.
            listEmptyView = inflater.inflate(R.layout.view_history_empty, null, false)
            val buyCryptoButton: TextView = listEmptyView.findViewById<Button>(R.id.buyCryptoButton)
            buyCryptoButton.onClick(viewModel::onBuyCryptoClicked)
            val subtitle = listEmptyView.findViewById<TextView>(R.id.empty_history_subtitle)
            // The button label and subtitle both depend on isBuyCryptoAvailable, so they always
            // match.
            val subtitleRes = if (viewModel.isBuyCryptoAvailable) {
                buyCryptoButton.setText(R.string.action_buy_crypto)
                R.string.text_tokens_buy_or_receive_all
            } else {
                buyCryptoButton.setText(R.string.action_tokens_receive)
                R.string.text_tokens_buy_or_receive_us_only
            }
            subtitle.setText(subtitleRes)
            binding.recyclerViewLayout.setEmptyView(listEmptyView)

            // Swapped in for listEmptyView when a filter or search query is active; see
            // onItemsStateChanged.
            searchEmptyView = inflater.inflate(R.layout.view_history_search_empty, null, false)

            val errorView = inflater.inflate(R.layout.view_history_error, null, false)
            errorView.findViewById<View>(R.id.retryButton).onClick(viewModel::onErrorRetryClicked)
            binding.recyclerViewLayout.setErrorView(errorView)

            val loadingView = inflater.inflate(R.layout.view_history_loading, null, false)
            loadingView.findViewById<ShimmerView>(R.id.shimmerView)
                .setContentDrawable(HistoryShimmerDrawable(requireContext()))
            binding.recyclerViewLayout.setLoadingView(loadingView)

            binding.headerLayout.addOnLayoutChangeListener(
                HistoryListLoadingStateChangeListener(this, errorView, loadingView)
            )

            binding.filtersRecyclerView.adapter = historyAdapter

            with(requireContext()) {
                val listItemOffset = getDimension(R.dimen.space_16).toInt()
                val historyTopOffset = getDimension(R.dimen.space_4).toInt()
                val historyBottomOffset = getDimension(R.dimen.space_8).toInt()
                binding.filtersRecyclerView.addItemDecoration(
                    OffsetItemDecoration(
                        listItemOffset, listItemOffset,
                        historyTopOffset, historyBottomOffset,
                        historyTopOffset, historyBottomOffset
                    )
                )
            }

            binding.filtersRecyclerView.run {
                itemAnimator = null
                layoutManager = object : LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                ) {
                    // Consulted on each scroll attempt, so a change to isSearchActive applies
                    // without rebuilding the layout manager.
                    override fun canScrollHorizontally(): Boolean =
                        !isSearchActive && super.canScrollHorizontally()
                }
            }

            stickyHeaderBinding = CellTextBinding.inflate(
                LayoutInflater.from(requireContext()), null, false
            )
            stickyHeaderBinding.root.foreground =
                requireContext().getDrawableCompat(R.drawable.foreground_history_item_date, null)
            stickyHeaderBinding.root.setOnClickListener {
                scrollController.scrollToHeader()
            }

            with(binding.recyclerViewLayout) {
                setAdapter(pagingAdapter)
                setListener(refreshListener)
                // Passed as 15 items, counted from the end of the list, for loading the next page
                // early.
                setPreScrollItemCount(15)
                setRefreshingEnabled(true)
                setScrollToTopAvailable(true)
                val stickyHeaderParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The end margin equals the scrollbar width, so the sticky header does not
                    // cover the vertical scrollbar.
                    marginEnd = recyclerView.verticalScrollbarWidth
                }
                addView(stickyHeaderBinding.root, stickyHeaderParams)
                // Setup that needs the inner RecyclerView runs here, once it is available; the
                // scroll controller and sticky header are wired to the same view.
                doOnRecyclerView { rv ->
                    rv.addItemDecoration(itemDecoration)
                    rv.addOnScrollListener(scrollListener)
                    rv.isNestedScrollingEnabled = false
                    rv.itemAnimator = null
                    rv.setHasFixedSize(true)
                    scrollController.setRecyclerView(rv)
                    stickyHeaderDecoration.attach(
                        stickyHeaderBinding.root,
                        rv,
                        pagingAdapter
                    )
                }
            }
        }

        // Called after the views are wired and before observers attach, so the first emitted state
        // finds adapters in place.
        viewModel.init(isFirstView)

        viewModel.itemsState.observe(viewLifecycleOwner, ::onItemsStateChanged)
        viewModel.filtersState.observe(viewLifecycleOwner, ::onFiltersStateChanged)
        viewModel.reloadEvent.observe(viewLifecycleOwner, ::onReloadTriggered)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val applied = super.onApplyWindowInsets(v, insets)
        if (KeyboardController.handlesImeInsets) {
            // Bottom padding is the IME height minus the system-bar height, floored at 0. With IME
            // 900 px and bars 48 px it is 852 px; when the keyboard is closed the IME inset is 0,
            // giving 0.
            val barsIsibleBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            val imeIsibleBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            binding.recyclerViewLayout.run {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    (imeIsibleBottom - barsIsibleBottom).coerceAtLeast(0)
                )
            }
        }
        return applied
    }

    override fun hasNetworkContent(): Boolean = false

    override fun isSearchEnabled(): Boolean = false

    override fun onTxItemChanged(item: TxItem) {
        keyboardController.hideKeyboard {
            viewModel.updateTxItemComment(item)
        }
    }

    override fun onTxItemSelected(item: TxItem) {
        viewModel.openDetails(item)
    }

    override fun onTxItemRemoved(item: TxItem) {
        viewModel.dismissTx(item)
    }

    override fun onComplete() {
        viewModel.pagingController.onEvent(
            Paging.Event.LoadMore
        )
    }

    /**
     * Any TxSectionHeaderAdapterItem counts as a header.
     */
    override fun isHeader(item: Any): Boolean = item is TxSectionHeaderAdapterItem

    override fun isSticky(item: Any): Boolean {
        return if (item is TxSectionHeaderAdapterItem) {
            stickyHeaderBinding.root.setBackgroundColor(
                requireContext().getAttrColor(R.attr.bg_main)
            )
            // The cast throws if a TxSectionHeaderAdapterItem is not also a DateSectionHeaderItem.
            // Returning true also rebinds the sticky view's background and text to this header.
            stickyHeaderBinding.setDateSectionHeader(item as DateSectionHeaderItem)
            true
        } else {
            false
        }
    }

    override fun additionalViewModels(): List<BaseViewModel> {
        return listOf(walletViewModel)
    }

    override fun isFilterIconsVisible(): Boolean = false

    private fun onItemsStateChanged(state: HistoryDataState) {
        // && binds tighter than ||. The refresh indicator stops for any non-Content state, or when
        // a Content state ends a refresh (was refreshing, now not).
        if (state !is HistoryDataState.Content || !state.isRefreshing && wasRefreshing) {
            binding.recyclerViewLayout.finishRefresh()
        }

        if (state is HistoryDataState.Content) {
            wasRefreshing = state.isRefreshing

            binding.recyclerViewLayout.submitState(state.pagingState, HistoryErrorMapper)
            // Pull-to-refresh is disabled while a page is loading. onFiltersStateChanged also sets
            // this flag from the search query, so whichever observer fires last wins.
            binding.recyclerViewLayout.setRefreshingEnabled(!state.pagingState.isLoading())
        }

        // The filters row shows only for Content with showFilters. Each full-screen layout below
        // shows only for its own state, so at most one of them is visible.
        binding.filtersRecyclerView.visibility =
            if (state is HistoryDataState.Content && state.showFilters) View.VISIBLE else View.GONE
        binding.recyclerViewLayout.visibility =
            if (state is HistoryDataState.Content) View.VISIBLE else View.GONE

        binding.emptyWalletsLayout.visibility =
            if (state is HistoryDataState.EmptyWallets) View.VISIBLE else View.GONE
        binding.networkNotSupportedLayout.visibility =
            if (state is HistoryDataState.NetworkNotSupported) View.VISIBLE else View.GONE
        binding.restrictedWalletLayout.visibility =
            if (state is HistoryDataState.RestrictedWallet) View.VISIBLE else View.GONE

        // Copied to a local so the nullable property smart-casts. The empty view is not chosen
        // until the first filters state arrives.
        val filtersUiState = filtersUiState
        if (filtersUiState != null) {
            val emptyView =
                if (!filtersUiState.hasFilters && !filtersUiState.hasSearchQuery) {
                    listEmptyView
                } else {
                    searchEmptyView
                }
            // The top margin equals the header height, so the empty view sits below the overlaid
            // header. It uses the height at this moment; a height of 0 before layout gives no
            // offset.
            emptyView.updateMargins(top = binding.headerLayout.height)
            binding.recyclerViewLayout.setEmptyView(emptyView)
        }
    }

    private fun onFiltersStateChanged(filtersUiState: HistoryFiltersUiState) {
        this.filtersUiState = filtersUiState
        historyAdapter.items = filtersUiState.items

        // Pull-to-refresh is off while a search query is present.
        binding.recyclerViewLayout.setRefreshingEnabled(!filtersUiState.hasSearchQuery)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onReloadTriggered(unit: Unit) {
        val adapterItems = historyAdapter.items

        val headerWrapperIndex =
            adapterItems.indexOfFirst {
                it is TxSectionHeaderWrapperAdapterItem
            }

        // indexOfFirst returns -1 when no header wrapper exists; in that case no item is notified.
        if (headerWrapperIndex >= 0) {
            historyAdapter.notifyItemChanged(
                headerWrapperIndex,
                ItemResetPayload()
            )
        }

        binding.recyclerViewLayout.recyclerView.k0(0)
        // Ends any refresh indicator left running by the reload.
        binding.recyclerViewLayout.finishRefresh()
    }
}
