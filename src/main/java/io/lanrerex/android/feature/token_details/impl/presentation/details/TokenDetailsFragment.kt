/*
 * Shows a token's details screen: a toolbar with bookmark, send, swap and menu buttons above a
 * RecyclerView whose rows are the list that the view model's loadingState emits. Each row type has
 * a delegate in the lazily built adapter. The delegates that take a callback wrapper all share one
 * TokenDetailsActionsListener, so row taps return to the fragment. onViewCreated wires the
 * buttons, attaches the adapter and observes the loading, favorite, shared-button and event
 * streams. A second view model for the toolbar menu is registered through extraViewModels and
 * receives one of the fragment result keys.
 */
package io.lanrerex.android.feature.token_details.impl.presentation.details

import android.os.Bundle
import io.lanrerex.android.core.ui.databinding.ItemSettingSectionHeaderBinding
import listitems.holdingsDelegate
import ui.delegates.SectionHeaderItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ext.cancelAndAnimate
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.common.ext.listenForFragmentResult
import app.common.ext.setClickListener
import androidx.core.view.isVisible
import app.chart.ChartHeaderDelegate
import app.chart.NoChartDataDelegate
import app.chart.picker.ChartTimeRangePickerDelegate
import app.chart.picker.ChartTimeRangePickerInflater
import app.chart.picker.ChartTimeRangePickerItem
import app.chart.picker.ChartTimeRangePickerItemMatcher
import app.orders.ui.DividerInflater
import app.orders.ui.HeaderItemComparator
import app.orders.ui.HeaderItemPredicate
import app.text.lazyNone
import app.tokendetails.AboutBindingInflater
import app.tokendetails.AboutDelegate
import app.tokendetails.AboutItemMatcher
import app.tokendetails.AboutParentFactory
import app.tokendetails.BalanceBindingInflater
import app.tokendetails.BalanceDelegate
import app.tokendetails.BalanceHiddenProvider
import app.tokendetails.BalanceItemPredicate
import app.tokendetails.ChartParentFactory
import app.tokendetails.ChartTypeParentFactory
import app.tokendetails.ChartTypePickerBindingInflater
import app.tokendetails.ChartTypePickerDelegate
import app.tokendetails.ChartTypePickerItemPredicate
import app.tokendetails.DescriptionBindingInflater
import app.tokendetails.DescriptionDelegate
import app.tokendetails.DescriptionItemMatcher
import app.tokendetails.DetailsEventAction
import app.tokendetails.IntervalClickReference
import app.tokendetails.LoadMoreBinderInflater
import app.tokendetails.LoadMoreDelegateInit
import app.tokendetails.LoadMoreItem
import app.tokendetails.LoadMoreItemMatcher
import app.tokendetails.LoadMoreParentFactory
import app.tokendetails.NoDataClickReference
import app.tokendetails.ParentLayoutInflater
import app.tokendetails.PriceTypeClickReference
import app.tokendetails.ShowMoreClickedReference
import app.tokendetails.TokenDetailsAboutItem
import app.tokendetails.TokenDetailsBalanceItem
import app.tokendetails.TokenDetailsChartTypePickerItem
import app.tokendetails.TokenDetailsDescriptionItem
import app.ui.adapter.PayloadDiffCallback
import app.ui.list.BaseListAdapter
import app.util4.ScrollAttachment
import chart.state.ChartState
import chart.state.HoverListener
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.CellTokenSafetyBinding
import io.lanrerex.android.core.ui.databinding.ItemChartBinding
import io.lanrerex.android.core.ui.databinding.ItemChartTimeRangePickerBinding
import io.lanrerex.android.core.ui.databinding.ItemDividerBinding
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsAboutBinding
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsBalanceBinding
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsChartTypePickerBinding
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsDescriptionBinding
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsLoadMoreBinding
import ui.cells.AddressItem
import ui.cells.TokenSafetyInflater
import ui.cells.TokenSafetyInitializer
import ui.delegates.ChartBindingInflater
import ui.delegates.ChartStateBinder
import io.lanrerex.android.R
import popup.MessageDialogRequest
import popup.TooltipAction
import io.lanrerex.android.feature.token_details.impl.databinding.FragmentTokenDetailsBinding
import tokendetails2.BaseHiltFragment
import tokendetails2.FragmentUpdateRunnable
import tokendetails2.TokenDetailsViewModel
import tokendetails2.TokenDetailsMenuViewModel
import app.base.BaseViewModel

/**
 * Takes its binding and view model types from BaseHiltFragment. The base class reaches the main
 * view model through the viewModel override below.
 */
class TokenDetailsFragment :
    BaseHiltFragment<FragmentTokenDetailsBinding, TokenDetailsViewModel>() {

    /**
     * Passed as a function reference so the base class can inflate the layout. The Boolean is the
     * attach-to-parent flag of the generated inflate.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTokenDetailsBinding =
        FragmentTokenDetailsBinding::inflate

    /**
     * Swaps the bookmark image without animation: a filled icon tinted with the brand color when
     * favorite, an outlined one tinted with the main icon color otherwise. setIsFavorite calls it
     * directly for the first value and for unchanged values.
     */
    fun setFavoriteIcon(isFavorite: Boolean) {
        binding.favoriteButton.setImageDrawable(
            if (isFavorite) {
                requireContext().getTintedDrawable(
                    R.drawable.ic_bookmark_filled_24,
                    requireContext().resolveThemeColor(R.attr.static_brand)
                )
            } else {
                requireContext().getTintedDrawable(
                    R.drawable.ic_bookmark_24,
                    requireContext().resolveThemeColor(R.attr.text_icons_main)
                )
            }
        )
    }

    /**
     * Built on first access, when onViewCreated hands it to the RecyclerView, and then kept as a
     * fragment field across view recreations. callbackHolder is declared below, but this block
     * reads it only when it runs after construction, so it is already set. The items are typed
     * Any, so each delegate's matcher or type check decides which rows it draws.
     */
    private val adapter: BaseListAdapter<Any> by lazyNone {
        val callback = callbackHolder.value
        BaseListAdapter(PayloadDiffCallback<Any>()).apply {
            delegates.addDelegate(ChartHeaderDelegate(BalanceHiddenProvider(callback)))
            delegates.addDelegate(NoChartDataDelegate(NoDataClickReference(callback)))
            // Rows that HeaderItemPredicate accepts are drawn as dividers. The empty block binds
            // nothing, so a divider carries no per-item data.
            delegates.addDelegate(
                adapterDelegateViewBinding<HeaderItemComparator, Any, ItemDividerBinding>(
                    DividerInflater.instance,
                    HeaderItemPredicate()
                ) {}
            )
            delegates.addDelegate(
                adapterDelegateViewBinding<TokenDetailsChartTypePickerItem, Any, ItemTokenDetailsChartTypePickerBinding>(
                    ChartTypePickerBindingInflater,
                    ChartTypePickerItemPredicate(),
                    ChartTypeParentFactory,
                    ChartTypePickerDelegate(PriceTypeClickReference(callback))
                )
            )
            // Matched by a plain type check. The hover and retry listeners are set in the setup
            // block, so they forward to the shared listener without being set again per item.
            // ChartStateBinder is handed to bind so it applies each ChartState.
            delegates.addDelegate(
                adapterDelegateViewBinding<ChartState, Any, ItemChartBinding>(
                    ChartBindingInflater,
                    { item, _, _ -> item is ChartState },
                    ChartParentFactory
                ) {
                    binding.chartView.hoverListener = HoverListener { callback.onChartHighlighted(it) }
                    binding.retryButton.setOnClickListener { callback.onReloadClicked() }
                    bind(ChartStateBinder(this))
                }
            )
            // Interval taps reach the shared listener through IntervalClickReference.
            delegates.addDelegate(
                adapterDelegateViewBinding<ChartTimeRangePickerItem, Any, ItemChartTimeRangePickerBinding>(
                    ChartTimeRangePickerInflater,
                    ChartTimeRangePickerItemMatcher(),
                    ParentLayoutInflater,
                    ChartTimeRangePickerDelegate(IntervalClickReference(callback))
                )
            )
            // Balance rows read the hidden-balance flag through their own BalanceHiddenProvider
            // wrapper around the same listener as the chart header.
            delegates.addDelegate(
                adapterDelegateViewBinding<TokenDetailsBalanceItem, Any, ItemTokenDetailsBalanceBinding>(
                    BalanceBindingInflater,
                    BalanceItemPredicate(),
                    ParentLayoutInflater,
                    BalanceDelegate(BalanceHiddenProvider(callback))
                )
            )
            // Events from the token safety cell are wrapped in DetailsEventAction so they reach
            // the same listener.
            delegates.addDelegate(
                adapterDelegateViewBinding<AddressItem, Any, CellTokenSafetyBinding>(
                    TokenSafetyInflater,
                    { item, _, _ -> item is AddressItem },
                    ParentLayoutInflater,
                    TokenSafetyInitializer(DetailsEventAction(callback))
                )
            )
            // The about and description delegates get no callback wrapper, so these rows route no
            // taps through the listener.
            delegates.addDelegate(
                adapterDelegateViewBinding<TokenDetailsAboutItem, Any, ItemTokenDetailsAboutBinding>(
                    AboutBindingInflater,
                    AboutItemMatcher,
                    AboutParentFactory,
                    AboutDelegate
                )
            )
            delegates.addDelegate(
                adapterDelegateViewBinding<TokenDetailsDescriptionItem, Any, ItemTokenDetailsDescriptionBinding>(
                    DescriptionBindingInflater,
                    DescriptionItemMatcher,
                    ParentLayoutInflater,
                    DescriptionDelegate
                )
            )
            // The show-more tap goes to the listener through ShowMoreClickedReference.
            delegates.addDelegate(
                adapterDelegateViewBinding<LoadMoreItem, Any, ItemTokenDetailsLoadMoreBinding>(
                    LoadMoreBinderInflater,
                    LoadMoreItemMatcher,
                    LoadMoreParentFactory,
                    LoadMoreDelegateInit(ShowMoreClickedReference(callback))
                )
            )
            // The performance section from the portfolio: its title and a row per period.
            delegates.addDelegate(
                adapterDelegateViewBinding<SectionHeaderItem, Any, ItemSettingSectionHeaderBinding>(
                    { inflater, parent -> ItemSettingSectionHeaderBinding.inflate(inflater, parent, false) },
                    { item, _, _ -> item is SectionHeaderItem }
                ) { bind { binding.rootView.text = item.title } }
            )
            // Registered last and given its own BalanceHiddenProvider over the shared listener,
            // like the chart header and balance rows.
            delegates.addDelegate(holdingsDelegate(0, BalanceHiddenProvider(callback)))
        }
    }

    /**
     * Kept as a plain Lazy instead of a delegated property so the adapter block can read value.
     * The listener holds this fragment and is created once, the first time the adapter is built.
     */
    private val callbackHolder: Lazy<TokenDetailsActionsListener> =
        lazyNone { TokenDetailsActionsListener(this) }

    /**
     * viewModels() scopes this instance to the fragment, and the override below returns that same
     * instance to the base class.
     */
    private val detailsViewModel: TokenDetailsViewModel by viewModels()

    override val viewModel: TokenDetailsViewModel
        get() = detailsViewModel

    /** The toolbar menu's view model; its popups, messages and navigation are bound with the main one. */
    internal val menuViewModel: TokenDetailsMenuViewModel by viewModels()

    override fun extraViewModels(): List<BaseViewModel> = listOf(menuViewModel)

    /**
     * True until the first favorite value arrives, so the initial icon is set without animation.
     * It never becomes true again. After the view is recreated, the first observed value is
     * therefore compared with the stored one: it animates if it differs and sets the icon directly
     * if it matches.
     */
    private var skipFavoriteAnimation: Boolean = true

    /**
     * Last value passed to setIsFavorite and compared with the next one. It starts false.
     */
    private var isFavorite: Boolean = false

    /**
     * Result listeners are registered once per fragment instance, not per view. Two keys go to the
     * main view model and one goes to the menu view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenForFragmentResult("confirm", viewModel)
        listenForFragmentResult("uk_warning_dialog_details", viewModel)
        listenForFragmentResult("uk_warning_dialog_menu", menuViewModel)
    }

    override val isInsetsHandled = false

    /**
     * The insets are read from what the base class returns, but the result is rebuilt from the
     * original insets with only the system bars replaced. Example: system bars of left 0, top 48,
     * right 0, bottom 32 give the toolbar a top padding of 48 and return (0, 0, 0, 32).
     */
    override fun onApplyWindowInsets(view: View, originalInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = super.onApplyWindowInsets(view, originalInsets)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        // The toolbar consumes the top inset; the rest of the screen gets it cleared.
        binding.toolbarContainer.run {
            setPadding(
                paddingLeft,
                systemBars.top,
                paddingRight,
                paddingBottom
            )
        }
        return WindowInsetsCompat.Builder(originalInsets)
            .setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(systemBars.left, 0, systemBars.right, systemBars.bottom)
            )
            .build()
    }

    private fun setIsFavorite(isFavorite: Boolean) {
        // Animates only on a real change after the first value. The first observed value sets the
        // icon directly. A change while an animation is running restarts it with the new value.
        if (this.isFavorite != isFavorite && !skipFavoriteAnimation) {
            // Shrinks the button to a quarter of its size over 100 ms and hands the new value to
            // FragmentUpdateRunnable as the end action. The icon isn't changed here. The fields
            // below are updated before the animation ends. So a false-to-true change followed by
            // another true does not animate a second time.
            binding.favoriteButton.cancelAndAnimate().scaleX(0.25f).scaleY(0.25f)
                .withEndAction(FragmentUpdateRunnable(this, isFavorite))
                .setDuration(100)
                .start()
        } else {
            setFavoriteIcon(isFavorite)
        }
        skipFavoriteAnimation = false
        this.isFavorite = isFavorite
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Links the toolbar container to the list's scrolling.
        ScrollAttachment(this, 2).attach(binding.recyclerView, listOf(binding.toolbarContainer))

        // Method references on the view model, so these taps go straight to it.
        binding.favoriteButton.setClickListener(viewModel::onBookmarkClicked)
        binding.sendButton.setClickListener(viewModel::onSendClicked)
        binding.swapButton.setClickListener(viewModel::onSwapClicked)
        // The menu is built from the values at the moment of the tap.
        binding.menuButton.setOnClickListener {
            val details = viewModel.tokenDetails
            val token = viewModel.chartState.token
            val buttons = viewModel.sharedState.value
            // The work runs through menuViewModel.launchJob, so it belongs to that view model, and
            // the menu button itself is passed along with the captured values.
            menuViewModel.launchJob { menuViewModel.onMenuClicked(details, binding.menuButton, buttons, token) }
        }
        binding.recyclerView.run {
            adapter = this@TokenDetailsFragment.adapter
            // With no item animator, rows that change after each list update are redrawn without
            // fade or move animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@TokenDetailsFragment.context)
            isNestedScrollingEnabled = true
        }
        // Each emitted list replaces the adapter's items as a whole.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            adapter.items = it
        }
        viewModel.isFavoriteState.observe(viewLifecycleOwner, ::setIsFavorite)
        viewModel.sharedState.observe(viewLifecycleOwner) {
            // The container hides only when both buttons hide. Example: isSendVisible true and
            // isSwapVisible false shows the container with just the send button.
            binding.buttonsContainer.visibility =
                if (it.isSwapVisible || it.isSendVisible) View.VISIBLE else View.GONE
            binding.sendButton.visibility = if (it.isSendVisible) View.VISIBLE else View.GONE
            binding.swapButton.visibility = if (it.isSwapVisible) View.VISIBLE else View.GONE
        }
        // The emitted value is ignored. Each emission posts the same tooltip, anchored to the
        // bookmark button and carrying the hidden-favorite tutorial text, through the view model's
        // message method.
        viewModel.eventChannel.observe(viewLifecycleOwner) {
            viewModel.postMessage(
                message = TooltipAction(
                    anchorView = binding.favoriteButton,
                    request = MessageDialogRequest(
                        anchor = binding.favoriteButton,
                        message = getString(R.string.text_favorite_hidden_tutorial)
                    )
                )
            )
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view as a fragment field. Clearing it before the base class
        // tears down the view makes the old RecyclerView let go of it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
