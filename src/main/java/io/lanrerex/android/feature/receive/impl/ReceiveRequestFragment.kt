/*
 * Hosts a two-page pager, with a receive cover page at index 0 and a payment request page at index
 * 1, switched by a tab selector. The share view model's state replaces page 0 and the request view
 * model's state replaces page 1, and each change resubmits the whole page list to the adapter.
 * Actions from either page arrive through one callback object, which opens share sheets, builds a
 * request link or swaps between token and fiat entry. The toolbar's content depends on which page
 * is current. Fragment results for colors, sharing and token choice are registered in onStart.
 */
package io.lanrerex.android.feature.receive.impl

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.bottom_actions.api.BottomActionItem
import io.lanrerex.android.feature.bottom_actions.api.BottomActionParams
import io.lanrerex.android.feature.receive.impl.databinding.FragmentNewReceiveBinding
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import app.base.BaseViewModel
import app.network.NetworkConfig
import app.receive.ui.CoverState
import app.receive.ui.ReceiveScreenState
import app.receive.ui.RequestPageItem
import receive.HiltReceiveRequestFragment
import receive.ReceiveRequestLayoutListener
import receive.ReceiveRequestViewModel
import receive.RequestViewModel
import receive.ShareViewModel
import app.common.ext.dpToPx
import app.common.ext.getDimension2
import app.common.ext.listenForFragmentResult
import app.common.ext.postSafeDelayed
import app.common.ext.setClickListener
import app.common.ext.setMargins
import app.analytics3.AllNetworksWalletToolbarViewModel
import app.analytics3.ToolbarState
import walletbar.setupWith

internal class ReceiveRequestFragment
    : HiltReceiveRequestFragment<FragmentNewReceiveBinding>() {

    companion object {
        /**
         * Index of the cover page, which updateToolbarState compares against the pager's current
         * item.
         */
        private const val defaultTab = 0
    }

    internal val receiveViewModel: ReceiveRequestViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewReceiveBinding =
        FragmentNewReceiveBinding::inflate

    val shareViewModel: ShareViewModel by viewModels()
    val tokenViewModel: RequestViewModel by viewModels()

    private val walletViewModel: AllNetworksWalletToolbarViewModel by viewModels()

    // Lazy because actionListener is declared below and is not yet initialized when this property
    // is; the adapter is first built in onCreate, after construction.
    internal val pagerAdapter = lazy { ReceiveScreenState(actionListener) }
    // Order matters: the state observers overwrite slot 0 and slot 1 by index, so these
    // placeholders fix the page positions.
    private var pageItems = arrayListOf<Any>(
        CoverState(), RequestPageItem(),
    )

    private val actionListener = object : ReceiveScreenState.ReceiveCallback {
        override fun onShareClicked() {
            val viewModel = shareViewModel
            val context = viewModel.context
            val settings = viewModel.settings
            // The ids 0 to 3 identify the chosen action; the explorer entry names mainNetwork's
            // explorer, or defaultNetwork's if mainNetwork is null.
            val items = listOf(
                BottomActionItem(
                    0,
                    context.getString(R.string.save_image),
                    icon = R.drawable.ic_arrow_down_loaded_24,
                ),
                BottomActionItem(
                    1,
                    context.getString(R.string.receive_share_image_btn),
                    icon = R.drawable.ic_qr_24,
                ),
                BottomActionItem(
                    2,
                    context.getString(R.string.receive_share_address_btn),
                    icon = R.drawable.ic_address_book_24,
                ),
                BottomActionItem(
                    3,
                    context.getString(
                        R.string.action_share_explorer_link,
                        (settings.mainNetwork ?: settings.defaultNetwork).explorerName,
                    ),
                    icon = R.drawable.ic_arrow_down_loaded_24,
                ),
            )
            // The "receiveShare" key matches the fragment result registered for shareViewModel in
            // onStart.
            viewModel.shareSender.showReceiveBottomActions(
                BottomActionParams("", "receiveShare", items, withInitState = true, isCloseOnSelect = true)
            )
        }

        override fun onShareLinkClicked() {
            val viewModel = tokenViewModel
            val settings = viewModel.settings
            // Returns without sharing if there is no wallet address or no token loaded.
            val walletAddress = settings.currentWalletAddress ?: return
            val token = viewModel.tokenFlow.value ?: return
            val chainId = settings.network.chainId
            // A native token is passed with a null token address.
            val tokenAddress = if (token.isNative) null else token.address
            val reversed = viewModel.reversed.value
            // The input holds the token amount when reversed, otherwise the second (fiat) amount
            val tokenAmount: BigDecimal
            val fiatAmount: BigDecimal
            // For example, with reversed true and input "2.5", tokenAmount is 2.5 and fiatAmount
            // comes from amountInOtherCurrency. Null or unparseable input becomes zero.
            if (reversed) {
                tokenAmount = viewModel.amountInput.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                fiatAmount = viewModel.amountInOtherCurrency.value
            } else {
                fiatAmount = viewModel.amountInput.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                tokenAmount = viewModel.amountInOtherCurrency.value
            }
            // The amount is converted to the token's smallest units, so 2.5 with 18 decimals
            // becomes 2500000000000000000.
            val link = viewModel.paymentQr.formatAmount(
                walletAddress,
                chainId,
                tokenAddress,
                tokenAmount.movePointRight(token.decimals),
            )
            viewModel.sharing.showRequestQr(link)
            // A token with no tag is reported as "NonListed".
            viewModel.analytics.track(
                AnalyticsEvent.RequestLinkShared(
                    chainId,
                    token.name,
                    token.address,
                    token.tokenTag ?: "NonListed",
                    fiatAmount.toString(),
                    tokenAmount.toString(),
                    NetworkConfig.fromChainId(chainId).name,
                )
            )
        }

        override fun onAmountChanged(amount: String?) {
            // Stores the raw text; it is parsed only when a link is shared.
            tokenViewModel.amountInput.value = amount
        }

        override fun onColorsClicked() {
            val viewModel = shareViewModel
            val colors = viewModel.colors.value ?: return
            viewModel.shareSender.showReceiveGradient(colors)
        }

        override fun onTokenClicked() {
            tokenViewModel.sharing.openReceiveAlroNix()
        }

        override fun onReverseClicked() {
            val viewModel = tokenViewModel
            val reversed = viewModel.reversed
            // The flag flips before the token check, so it changes even when no token is loaded
            // and the input is left untouched.
            reversed.value = !reversed.value
            val secondAmount = viewModel.amountInOtherCurrency.value
            val token = viewModel.tokenFlow.value ?: return
            val configuration = viewModel.context.resources.configuration
            // Configuration.locales exists from API 24 (N); older versions read the single locale
            // field.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales.get(0)
            } else {
                configuration.locale
            }
            // Grouping separators are stripped from the formatted amount so the new input parses
            // with toBigDecimalOrNull. For example, "1,234.5" becomes "1234.5" in a locale that
            // groups with a comma.
            val groupingSeparator = (NumberFormat.getInstance(locale) as DecimalFormat)
                .decimalFormatSymbols.groupingSeparator.toString()
            // formatAsCurrency is resolved inside the view model's scope. It formats the
            // other-currency amount according to the newly flipped direction.
            viewModel.amountInput.value = with(viewModel) {
                secondAmount.formatAsCurrency(
                    reversed.value,
                    token,
                    false,
                )
            }.replace(groupingSeparator, "", false)
        }
    }

    // Lazy because the listener takes this fragment at creation.
    private val pageChangeCallback by lazy { ReceiveTabPageListener(this) }

    private val layoutChangeListener = ReceiveRequestLayoutListener(this)

    override val isDraggable: Boolean
        get() = false

    override val isInsetsHandled: Boolean
        get() = false

    override fun additionalViewModels(): List<BaseViewModel> {
        return listOf(walletViewModel, shareViewModel, tokenViewModel)
    }

    override fun getViewModel(): BaseViewModel {
        return receiveViewModel
    }

    /**
     * On the receive tab the toolbar shows only the wallet; on the request tab it shows the full state
     * and allows switching the network.
     */
    internal fun updateToolbarState() = with(binding) {
        // The wallet state may be null; in that case the fields stay null or the previous state is
        // kept.
        val toolbarState = walletViewModel.getScreenState().value
        // On the cover page the toolbar shows only the address and cover, and hides the chevron
        // and network switching; on the request page it shows the full state.
        val showToolbar = if (viewPager.currentItem == defaultTab) {
            toolbar.setState(
                ToolbarState(
                    shortAddress = toolbarState?.shortAddress,
                    cover = toolbarState?.cover,
                )
            )
            false
        } else {
            toolbarState?.let { toolbar.setState(it) }
            true
        }
        toolbar.setChevronVisible(showToolbar)
        toolbar.setNetworkClickable(showToolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Submitting in onCreate gives the adapter both placeholder pages before the pager is
        // attached.
        pagerAdapter.value.submitList(pageItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hostController.setVisible(false)

        binding.toolbar.setupWith(this, walletViewModel, AnalyticsEvent.Screen.Receive)
        updateToolbarState()

        // Queues a second update with zero delay, so the toolbar is refreshed again after the
        // current pass.
        postSafeDelayed(0L) { updateToolbarState() }
        binding.toolbar.background = null

        binding.backButton.setClickListener(receiveViewModel::onBackClicked)

        binding.tabSelectorView.setBackgroundColorAttrRes(R.attr.bg_3ry)
        binding.tabSelectorView.setSelectionColorAttrRes(R.attr.bg_input_tab_selected)
        binding.tabSelectorView.setBackgroundRadius(requireContext().getDimension2(R.dimen.space_16))
        binding.tabSelectorView.setSelectionRadius(requireContext().dpToPx(14f))
        binding.tabSelectorView.setItems(
            listOf(
                requireActivity().getString(R.string.action_tokens_receive),
                requireActivity().getString(R.string.receive_text_tab_request),
            )
        )
        binding.tabSelectorView.setTextAppearance(R.style.TextAppearance_LanreRex_Footnote_Bold)
        binding.tabSelectorView.setTextVerticalPadding(requireContext().getDimension2(R.dimen.space_12).toInt())
        binding.tabSelectorView.setTextWeight(1F)
        binding.tabSelectorView.setItemClickListener { item ->
            binding.viewPager.setCurrentItem(item)
        }

        binding.tabSelectorView.addOnLayoutChangeListener(layoutChangeListener)

        binding.viewPager.adapter = pagerAdapter.value
        (binding.viewPager.getChildAt(0) as RecyclerView).itemAnimator = null
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        shareViewModel.state.observe(viewLifecycleOwner) {
            // A new copy is built instead of mutating the submitted list, so the adapter receives
            // a fresh list on every change.
            pageItems = ArrayList(pageItems).apply { this[0] = it }
            pagerAdapter.value.submitList(pageItems)
        }
        tokenViewModel.state.observe(viewLifecycleOwner) {
            pageItems = ArrayList(pageItems).apply { this[1] = it }
            pagerAdapter.value.submitList(pageItems)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val result = super.onApplyWindowInsets(v, insets)
        // Insets are not handled by the base class here, so the toolbar's top margin is set to the
        // system bar inset.
        val sysBars = result.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.toolbar.setMargins(
            top = sysBars.top,
        )
        return result
    }

    override fun navigateBack(): Boolean {
        // Returns false for every back navigation; leaving is handled by the back button's click
        // listener.
        return false
    }

    override fun onStart() {
        super.onStart()
        // Results under these keys are delivered to the named view models while the fragment is
        // started.
        listenForFragmentResult("receiveColors", shareViewModel)
        listenForFragmentResult("receiveShare", shareViewModel)
        listenForFragmentResult("token", tokenViewModel)
    }
}
