/*
 * Shows a token picker made of three views: a row of popular token chips, a row of tabs, and a
 * ViewPager2 of token pages, all redrawn from the states emitted by
 * TokensPickerViewModel.pickerState. onCreate registers the fragment result listeners, and
 * onViewCreated wires the adapters, toolbar, search box and observers. Chip taps send an analytics
 * event and then call onTokenSelected. Tab taps and page swipes both go to filter.selectTab, so
 * the tab row and the pager stay in step. The companion helpers reach the fragment's
 * tokenPagerAdapter and binding directly, so they must only run while the view exists.
 */
package io.lanrerex.android.feature.picker.tokens

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import app.picker.tabs.TabDelegateInitializer
import app.picker.tabs.TabHeaderInflater
import app.picker.tabs.TabHeaderPredicate
import assettabs.TabLayoutInflaterProvider
import app.analytics3.ScreenTracker
import listdelegate.BindingAdapterDelegate as BindingItemDelegate
import callbacks.TokenPickerHolderRunnable
import delegates.DelegationAdapter
import diff.TokenDiffRunnable
import app.quabemex.SkeletonDrawable
import app.picker.tabs.LayoutInflaterProvider
import app.common.ext.getDimension2
import app.common.ext.listenForFragmentResult
import app.common.ext.setItemsAndNotify
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.picker.databinding.FragmentTokensPickerBinding
import io.lanrerex.android.feature.picker.tokens.AlroNixParams.ToolbarState
import app.analytics3.NoWalletFlowNetworkToolbarViewModel
import app.analytics3.NoWalletMainNetworkToolbarViewModel
import app.analytics3.NoWalletNoAllNetworkMainNetworkToolbarViewModel
import io.lanrerex.android.feature.toolbar.setupToolbar
import ui.cells.ChipBindingInflater
import ui.cells.ChipCellDelegate
import items.PlaceholderItem
import items.SpacerItem
import ui.cells.TextCellPredicate
import ui.cells.TokenChipCell
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.BooleanRef
import app.util4.CrashReporter
import app.network.NetworkConfig
import app.viewmodel.delegates.BaseTokensPickerFragment
import app.viewmodel.delegates.KeyboardFocusListener
import app.viewmodel.delegates.SpacingItemDecoration
import app.viewmodel.delegates.TokensRefreshRunnable
import search.SearchResultRunnable

class TokensPickerFragment :
    BaseTokensPickerFragment<FragmentTokensPickerBinding, TokensPickerViewModel>() {
    override val viewModel by viewModels<TokensPickerViewModel>()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTokensPickerBinding =
        FragmentTokensPickerBinding::inflate

    /**
     * The outer lazy reads the "args" AlroNixParams once and chooses a view model type by
     * toolbarState; the inner viewModels delegate creates that model only when .value is read.
     * Missing arguments, a missing params object or any other state throws, so the first read (in
     * onViewCreated or through tabs) fails fast.
     */
    private val walletToolbarViewModel: Lazy<ScreenTracker> by lazy {
        val options = requireArguments().getParcelable<Parcelable>("args") as? AlroNixParams
        when (options?.toolbarState) {
            ToolbarState.FLOW_NETWORK -> viewModels<NoWalletFlowNetworkToolbarViewModel>()
            ToolbarState.NO_WALLET_NO_NETWORK -> viewModels<NoWalletMainNetworkToolbarViewModel>()
            ToolbarState.NO_WALLET_SELECTED_NETWORK -> viewModels<NoWalletNoAllNetworkMainNetworkToolbarViewModel>()
            else -> error("Toolbar state is not set")
        }
    }

    /**
     * Backs popularList. The click callback ignores any cell that is not a TokenChipCell. For a
     * chip, it first tracks the selection, then hands over the chip's address, name and chain id
     * with no token object.
     */
    private val tokensAdapter: DelegationAdapter<List<Any>> = DelegationAdapter(
        BindingItemDelegate(
            ChipBindingInflater,
            TextCellPredicate(),
            ChipCellDelegate {
                if (it is TokenChipCell) {
                    // Uses an empty network name when the chain id matches no NetworkConfig entry,
                    // so tracking still goes ahead.
                    val name = NetworkConfig.fromChainId(it.chainId)?.name.orEmpty()
                    val direction = viewModel.params.analyticsDirection.orEmpty()
                    viewModel.analytics.track(
                        AnalyticsEvent.TokenSelectedEvent(
                            it.chainId,
                            it.tokenName,
                            name,
                            direction,
                        )
                    )
                    viewModel.onTokenSelected(
                        token = null,
                        address = it.tokenAddress,
                        name = it.tokenName,
                        chainId = it.chainId,
                    )
                }
            },
            LayoutInflaterProvider,
        )
    )

    /**
     * Backs tabsList; a tapped tab is passed straight to the filter, the same path the pager's
     * page callback uses.
     */
    val tabsAdapter: DelegationAdapter<List<Any>> = DelegationAdapter(
        BindingItemDelegate(
            TabHeaderInflater,
            TabHeaderPredicate(),
            TabDelegateInitializer {
                viewModel.filter.selectTab(it)
            },
            TabLayoutInflaterProvider,
        )
    )

    /**
     * A single spacer instance appended to the end of content pages; reusing this one object lets
     * addDefaultPadding spot a page that already ends with it.
     */
    private val horizontalPadding by lazy {
        SpacerItem(0, requireContext().getDimension2(R.dimen.space_16).toInt(), 1)
    }

    val itemSpacing by lazy {
        requireContext().getDimension2(R.dimen.space_8).toInt()
    }

    /**
     * Each entry given to setItems is one page, as a list of items; the runnable passed with it
     * decides what happens after the update.
     */
    val tokenPagerAdapter: TokensAdapter by lazy {
        TokensAdapter(viewModel) { false }
    }

    /**
     * Always a single-element list; reading it forces the lazy toolbar view model to resolve.
     */
    override val tabs: List<ScreenTracker>
        get() = listOf(walletToolbarViewModel.value)

    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        // Swiping the pager reports the new position as the selected tab, keeping the filter's tab
        // in line with the visible page.
        override fun onPageSelected(position: Int) {
            viewModel.filter.selectTab(position)
        }
    }

    /**
     * Does nothing if the view is gone or already matches the wanted state. Example: visible =
     * true on a GONE list starts a 300 ms AutoTransition on the root and then shows it; a second
     * call with true returns at once.
     */
    fun animateVisibility(view: RecyclerView, visible: Boolean) {
        val b = bindingOrNull ?: return
        if ((view.visibility == View.VISIBLE) == visible) {
            return
        }
        val transition: Transition = AutoTransition()
        transition.duration = 300
        transition.interpolator = DecelerateInterpolator()
        TransitionManager.beginDelayedTransition(b.rootView, transition)
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's action button acts as back navigation through the view model.
        binding.toolbar.setActionButtonImageRes(R.drawable.ic_arrow_back_24)
        binding.toolbar.setActionButtonClickListener(viewModel::onBackPressed)
        walletToolbarViewModel.value.setupToolbar(
            viewLifecycleOwner,
            binding.toolbar,
            AnalyticsEvent.Screen.Assets
        )
        binding.shimmerView.setContentDrawable(SkeletonDrawable(requireContext()))

        binding.run {
            popularList.adapter = tokensAdapter
            val decoration = SpacingItemDecoration(requireContext().getDimension2(R.dimen.space_12).toInt())
            popularList.addItemDecoration(decoration)
            // Turning off item animations makes replaced chip and tab lists redraw at once, with
            // no change animations.
            popularList.itemAnimator = null
            tabsList.adapter = tabsAdapter
            tabsList.itemAnimator = null
            tokenList.adapter = tokenPagerAdapter
            // Keeps up to four pages on each side of the current one attached, so nearby tabs do
            // not rebuild when swiped to.
            tokenList.offscreenPageLimit = 4
            tokenList.registerOnPageChangeCallback(pageChangeListener)
            searchInput.setSearchListener { viewModel.filter.search(it.toString()) }
            // The listener is attached to the root and runs on every global layout pass; it gets a
            // fresh flag and the search input.
            root.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardFocusListener(this@TokensPickerFragment, BooleanRef(), searchInput)
            )
        }

        // clearEvent may be null, in which case nothing is observed; each event empties the search
        // box and expands the app bar with animation.
        viewModel.clearEvent?.observe(viewLifecycleOwner) {
            bindingOrNull?.searchInput?.setText("")
            bindingOrNull?.appbar?.setExpanded(true, true)
        }

        viewModel.pickerState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Loading hides all three lists, shows the skeleton shimmer and clears every page
                // from the pager.
                PickerState.LoadingState -> {
                    binding.tokenList.isVisible = false
                    binding.tabsList.isVisible = false
                    binding.popularList.isVisible = false
                    binding.shimmerView.isVisible = true

                    tokenPagerAdapter.setItems(emptyList(), TokenPickerHolderRunnable(4, this))
                }

                is PickerState.ContentState -> {
                    val chunked = state.pages
                    val selectedTab = state.index
                    // An out-of-range selected tab is reported and shows an empty page instead of
                    // throwing; the tab lookup further down then finds no tab.
                    val list: List<Any> = if (selectedTab in chunked.indices) {
                        chunked[selectedTab]
                    } else {
                        CrashReporter.logError("selected tab index is bigger than tabs contents")
                        ArrayList<Any>()
                    }

                    val assetTab = state.tabs.getOrNull(selectedTab)

                    // Counts as NFT content only on the "nft" tab when the page does not start
                    // with a placeholder; an empty page also passes, since null is not a
                    // PlaceholderItem.
                    val isNftContent = assetTab?.tabType == "nft" &&
                        list.firstOrNull() !is PlaceholderItem

                    // Appends two spacers to NFT pages and one to others, and only when the page
                    // does not already end with the spacer. Example: [a, b] on the NFT tab becomes
                    // [a, b, pad, pad]; running it again changes nothing.
                    fun addDefaultPadding(list: MutableList<Any>?) {
                        if (isNftContent && list?.lastOrNull() != horizontalPadding) {
                            list?.addAll(listOf(horizontalPadding, horizontalPadding))
                        } else if (list?.lastOrNull() != horizontalPadding) {
                            list?.add(horizontalPadding)
                        }
                    }

                    // The cast succeeds only for an ArrayList, and padding is skipped otherwise.
                    // Since list is the same object as chunked[selectedTab], the spacers reach the
                    // pager through chunked.
                    @Suppress("UNCHECKED_CAST")
                    val filtered = list as? ArrayList<Any>
                    addDefaultPadding(filtered)

                    // All view updates are skipped if the view has been destroyed before the state
                    // arrives.
                    bindingOrNull?.run {
                        tokenList.isVisible = true
                        tokensAdapter.setItemsAndNotify(state.items)
                        searchInput.isClickable = true
                        setAppBarWrapContent(this, true)
                        tokenPagerAdapter.setItems(
                            chunked,
                            TokensRefreshRunnable(
                                this,
                                this@TokensPickerFragment,
                                state,
                                list
                            )
                        )
                    }
                }

                is PickerState.MessageState -> {
                    // The state's data is shown as a single one-item page through showMessage.
                    showMessage(this, state.data)
                }

                is PickerState.ErrorState -> {
                    // Errors replace the pages with one page holding state.data; the runnable gets
                    // the common search-result text.
                    val message = requireContext().getString(R.string.text_common_search_result)
                    bindingOrNull?.run {
                        tokenList.isVisible = true
                        tokenPagerAdapter.setItems(
                            listOf(state.data),
                            SearchResultRunnable(this@TokensPickerFragment, message, this, 1)
                        )
                    }
                }

                is PickerState.AlroNixHolder -> {
                    // Wraps the holder's data as a single page with a single item.
                    tokenPagerAdapter.setItems(listOf(listOf(state.data)), TokenDiffRunnable(3, this))
                }

                is PickerState.ResetState -> {
                    bindingOrNull?.run {
                        // Clears the search text and expands the app bar only when the box has
                        // non-blank text, then shows the data as a single page.
                        if (!searchInput.editText.text.toString().isBlank()) {
                            searchInput.setText("")
                            appbar.setExpanded(true, true)
                        }
                        showMessage(this@TokensPickerFragment, state.data)
                    }
                }

                is PickerState.RefreshState -> {
                    showMessage(this, state.data)
                }
            }
        }
        (requireArguments().getParcelable<Parcelable>("args") as? AlroNixParams)?.type?.let { type ->
            if (type == "add_custom") {
                lifecycleScope.launch {
                    val currentBinding = bindingOrNull ?: return@launch
                    with(currentBinding.searchInput) {
                        showKeyboard()
                        delay(500L)
                        showKeyboard()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Replaces all pages with one page holding only item.
         */
        fun showMessage(fragment: TokensPickerFragment, item: Any) {
            fragment.tokenPagerAdapter.setItems(
                listOf(listOf(item)),
                TokenPickerHolderRunnable(1, fragment),
            )
        }

        /**
         * true sets the app bar height to WRAP_CONTENT and false sets it to zero, which collapses
         * it.
         */
        fun setAppBarWrapContent(binding: FragmentTokensPickerBinding, wrap: Boolean) {
            binding.appbar.updateLayoutParams { height = if (wrap) WRAP_CONTENT else 0 }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both result keys forward to the view model; they are registered in onCreate, before the
        // view is created.
        listenForFragmentResult("manage_tokens_showcase_request_key", viewModel)
        listenForFragmentResult("swap_tokens_showcase_request_key", viewModel)
    }

    override fun onPause() {
        super.onPause()
        // Empties the search box each time the fragment pauses; binding is read without a null
        // check, so the view must still exist here.
        binding.searchInput.clear()
    }
}
