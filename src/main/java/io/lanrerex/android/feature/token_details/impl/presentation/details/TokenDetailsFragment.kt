package io.lanrerex.android.feature.token_details.impl.presentation.details

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import anim.scale
import app.base.BaseViewModel
import cells.TokenSafetyBindingInflater
import cells.TokenSafetyInitializer
import cells.TokenSafetyItemPredicate
import cells.clickableItemDelegate
import app.chart.ChartHeaderBindingInflater
import chart.ChartHeaderInitializer
import app.chart.ChartHeaderItemPredicate
import app.chart.NoChartDataBindingInflater
import chart.NoChartDataInitializer
import app.chart.NoChartDataItemPredicate
import dsl.ViewBindingDelegate
import ext.DefaultLayoutInflater
import app.common.ext.cancelAndAnimate
import app.common.ext.getTintedDrawable
import app.common.ext.listenForFragmentResult
import app.common.ext.setClickListener
import headers.DividerBindingInflater
import headers.DividerInitializer
import headers.DividerItemPredicate
import headers.HeaderBindingInflater
import headers.HeaderInitializer
import app.orders.ui.HeaderItemPredicate
import io.lanrerex.android.R
import io.lanrerex.android.feature.token_details.impl.databinding.FragmentTokenDetailsBinding
import items.AboutAction
import app.tokendetails.AboutBindingInflater
import items.AboutInitializer
import items.AboutItemPredicate
import items.AboutLayoutInflater
import app.tokendetails.BalanceBindingInflater
import items.BalanceInitializer
import app.tokendetails.BalanceItemPredicate
import items.BalanceLayoutInflater
import items.ChartAction
import items.ChartHeaderAction
import items.ChartTypePickerAction
import app.tokendetails.ChartTypePickerBindingInflater
import items.ChartTypePickerInitializer
import app.tokendetails.ChartTypePickerItemPredicate
import items.ChartTypePickerLayoutInflater
import items.ClickableItemAction
import app.tokendetails.DescriptionBindingInflater
import items.DescriptionInitializer
import items.DescriptionItemPredicate
import items.DescriptionLayoutInflater
import items.LoadMoreAction
import items.LoadMoreBindingInflater
import items.LoadMoreInitializer
import items.LoadMoreItemPredicate
import items.LoadMoreLayoutInflater
import items.NoChartDataAction
import items.TimeRangePickerAction
import items.TokenDetailsAdapter
import items.TokenSafetyAction
import picker.TimeRangePickerBindingInflater
import picker.TimeRangePickerInitializer
import picker.TimeRangePickerItemPredicate
import popup.MessageDialogRequest
import popup.TooltipAction
import ui.delegates.ChartBindingInflater
import pricechart.ChartInitializer
import pricechart.ChartItemPredicate
import app.util4.ScrollAttachment
import settings.settingsSectionDelegate
import spacer.spacerDelegate
import tokendetails2.BaseHiltFragment
import tokendetails2.FragmentUpdateRunnable
import tokendetails2.TokenDetailsMenuViewModel
import tokendetails2.TokenDetailsViewModel
import util.lazyNone

class TokenDetailsFragment :
    BaseHiltFragment<FragmentTokenDetailsBinding, TokenDetailsViewModel>() {

    override val bindingInflater = FragmentTokenDetailsBinding::inflate

    fun setFavoriteIcon(isFavorite: Boolean) {
        binding.favoriteButton.setImageDrawable(
            if (isFavorite) {
                requireContext().getTintedDrawable(
                    R.drawable.ic_bookmark_filled_24,
                    R.attr.static_brand
                )
            } else {
                requireContext().getTintedDrawable(
                    R.drawable.ic_bookmark_24,
                    R.attr.text_icons_main
                )
            }
        )
    }

    /**
     * Built on first access, which comes after the view exists because the adapter is only read in
     * onViewCreated and the observers. All action-taking delegates share the one callback instance
     * from callbackHolder.
     */
    private val adapter: TokenDetailsAdapter by lazyNone {
        val callback = callbackHolder.value
        TokenDetailsAdapter().apply {
            delegates.add(settingsSectionDelegate())
            // Every predicate and delegate here is given 3; keep the value consistent when adding
            // delegates.
            delegates.add(clickableItemDelegate(3, null, ClickableItemAction(callback), null))
            delegates.add(
                ViewBindingDelegate(
                    HeaderBindingInflater,
                    HeaderItemPredicate(3),
                    HeaderInitializer,
                    DefaultLayoutInflater
                )
            )
            delegates.add(
                ViewBindingDelegate(
                    DividerBindingInflater,
                    DividerItemPredicate(3),
                    DividerInitializer,
                    DefaultLayoutInflater
                )
            )
            delegates.add(
                ViewBindingDelegate(
                    ChartHeaderBindingInflater,
                    ChartHeaderItemPredicate(3),
                    ChartHeaderInitializer(ChartHeaderAction(callback)),
                    DefaultLayoutInflater
                )
            )
            delegates.add(
                ViewBindingDelegate(
                    NoChartDataBindingInflater,
                    NoChartDataItemPredicate(3),
                    NoChartDataInitializer(NoChartDataAction(callback)),
                    DefaultLayoutInflater
                )
            )
            delegates.add(
                ViewBindingDelegate(
                    ChartTypePickerBindingInflater,
                    ChartTypePickerItemPredicate(3),
                    ChartTypePickerInitializer(ChartTypePickerAction(callback)),
                    ChartTypePickerLayoutInflater
                )
            )
            delegates.add(
                ViewBindingDelegate(
                    ChartBindingInflater,
                    ChartItemPredicate(3),
                    ChartInitializer(callback, ChartAction(callback)),
                    DefaultLayoutInflater
                )
            )
            delegates.add(
                ViewBindingDelegate(
                    TimeRangePickerBindingInflater,
                    TimeRangePickerItemPredicate(3),
                    TimeRangePickerInitializer(TimeRangePickerAction(callback)),
                    DefaultLayoutInflater
                )
            )
            delegates.add(
                ViewBindingDelegate(
                    BalanceBindingInflater,
                    BalanceItemPredicate(3),
                    BalanceInitializer,
                    BalanceLayoutInflater
                )
            )
            delegates.add(
                ViewBindingDelegate(
                    TokenSafetyBindingInflater,
                    TokenSafetyItemPredicate(3),
                    TokenSafetyInitializer(TokenSafetyAction(callback)),
                    DefaultLayoutInflater
                )
            )
            delegates.add(
                ViewBindingDelegate(
                    AboutBindingInflater,
                    AboutItemPredicate(3),
                    AboutInitializer(AboutAction(callback)),
                    AboutLayoutInflater
                )
            )
            // Spacer and settings delegates take no callback; they only render.
            delegates.add(spacerDelegate(null))
            delegates.add(
                ViewBindingDelegate(
                    DescriptionBindingInflater,
                    DescriptionItemPredicate(3),
                    DescriptionInitializer,
                    DescriptionLayoutInflater
                )
            )
            delegates.add(
                ViewBindingDelegate(
                    LoadMoreBindingInflater,
                    LoadMoreItemPredicate(3),
                    LoadMoreInitializer(LoadMoreAction(callback)),
                    LoadMoreLayoutInflater
                )
            )
        }
    }

    /**
     * Lazy so the listener, which keeps a reference to this fragment, is created only when the
     * adapter is first built.
     */
    private val callbackHolder: Lazy<TokenDetailsActionsListener> =
        lazyNone { TokenDetailsActionsListener(this) }

    private val detailsViewModel: TokenDetailsViewModel by viewModels()

    /**
     * Despite its name, this property is the main details view model. Clicks, results and state
     * observation all go through it.
     */
    override val onPreDestroy: TokenDetailsViewModel
        get() = detailsViewModel

    private val menuViewModel: TokenDetailsMenuViewModel by viewModels()

    /**
     * Only the menu view model is listed here; the details view model is exposed separately
     * through onPreDestroy.
     */
    override val onPostResume: List<BaseViewModel>
        get() = listOf(menuViewModel)

    /**
     * Starts true so the first favorite state after the view is created does not animate.
     */
    private var skipFavoriteAnimation: Boolean = true

    private var isFavorite: Boolean = false

    /**
     * Public because the animation end action has to reset it.
     */
    var isFavoriteAnimating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results for "confirm" and the details warning dialog go to the details view model. The
        // menu's warning dialog result goes to the menu view model. These are registered in
        // onCreate, so the listeners are set once per fragment instance, not per view.
        listenForFragmentResult("confirm", onPreDestroy)
        listenForFragmentResult("uk_warning_dialog_details", onPreDestroy)
        listenForFragmentResult("uk_warning_dialog_menu", menuViewModel)
    }

    /**
     * Returning false makes this fragment handle insets through onApplyWindowInsets instead of the
     * base class's default handling.
     */
    override fun isInsetsHandled() = false

    /**
     * The top system-bar inset is applied as padding on the toolbar. The insets returned have top
     * set to 0, so nothing below adds the status-bar height a second time. Left, right and bottom
     * pass through unchanged.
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
        // icon directly, and so does any value that arrives while an animation is already running.
        // The flag is set here so a second change can't start an overlapping animation.
        if (this.isFavorite != isFavorite && !skipFavoriteAnimation && !isFavoriteAnimating) {
            isFavoriteAnimating = true
            // The button shrinks to 0.25 scale over 100 ms. The end action receives the new value,
            // so the icon swap happens once the button is at its smallest.
            binding.favoriteButton.cancelAndAnimate().scale(0.25f)
                .withEndAction(FragmentUpdateRunnable(this, isFavorite))
                .setDuration(100)
                .start()
        } else {
            setFavoriteIcon(isFavorite)
        }
        // Cleared after the first call, whatever the branch. The value restored when the view is
        // created shows without animation, and only later toggles animate.
        skipFavoriteAnimation = false
        // Stored after the branch because the comparison above needs the previous value.
        this.isFavorite = isFavorite
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scroll of the list is tied to the toolbar container, which is passed as the view that
        // reacts to scrolling.
        ScrollAttachment(this, 2).attach(binding.recyclerView, listOf(binding.toolbarContainer))
        binding.menuButton.setOnClickListener { menuViewModel.onMenuClicked() }

        binding.favoriteButton.setClickListener(onPreDestroy::onBookmarkClicked)
        binding.sendButton.setClickListener(onPreDestroy::onSendClicked)
        binding.swapButton.setClickListener(onPreDestroy::onSwapClicked)
        binding.recyclerView.run {
            adapter = this@TokenDetailsFragment.adapter
            // Item animations are turned off, so list updates from loadingState replace rows
            // without fade or move effects.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@TokenDetailsFragment.context)
            isNestedScrollingEnabled = true
        }
        // Each loading state replaces the adapter content as a whole.
        onPreDestroy.loadingState.observe(viewLifecycleOwner) {
            adapter.submit(it)
        }
        onPreDestroy.isFavoriteState.observe(viewLifecycleOwner, ::setIsFavorite)
        onPreDestroy.sharedState.observe(viewLifecycleOwner) {
            // The container is hidden only when both buttons are hidden, so it takes no space when
            // it would be empty.
            binding.buttonsContainer.visibility =
                if (it.isSwapVisible || it.isSendVisible) View.VISIBLE else View.GONE
            binding.sendButton.visibility = if (it.isSendVisible) View.VISIBLE else View.GONE
            binding.swapButton.visibility = if (it.isSwapVisible) View.VISIBLE else View.GONE
        }
        // The payload of each event is ignored. Every event posts the same tooltip, anchored on
        // the favorite button.
        onPreDestroy.eventChannel.observe(viewLifecycleOwner) {
            onPreDestroy.postMessage(
                event = TooltipAction(
                    anchor = binding.favoriteButton,
                    request = MessageDialogRequest(
                        anchor = binding.favoriteButton,
                        text = getString(R.string.text_favorite_hidden_tutorial)
                    )
                )
            )
        }
    }
}
