/*
 * Shows wallets in tabbed pages and returns the address of the wallet the user picks. The view
 * model's lazyState drives setState, which gives the tabs to TabController along with a
 * QuabeMexStateBinder for this fragment. A single inner listener serves both the tab adapter
 * callbacks and page selection. Selecting a page stores that tab's type in viewModel.searchText,
 * and onDown later reads it back as the analytics filter. Picking a wallet persists it, sends the
 * result under the caller's request key and navigates back, while the add and options actions lead
 * to derivation or a popup menu.
 */
package io.lanrerex.android.presentation.ui.quabemex

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragmentParams
import app.navigation3.DerivationDirection
import app.base.BaseViewModel
import app.picker.tabs.BasePickerFragment
import app.picker.tabs.PickerState
import app.picker.tabs.TabHeaderController
import app.quabemex.QuabeMexStateBinder
import app.quabemex.TabController
import app.quabemex.TabPickerAdapter
import app.quabemex.WalletActionHandler
import app.quabemex.WalletGroup
import app.quabemex.QuabeMexViewModel
import app.quabemex.SkeletonDrawable
import app.wallet.add.WalletAddItem
import popup.ActionMenuItem
import popup.OptionsMenuPopup
import popup.PopupMessageConfig
import ui.cells.WalletCellItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Wallet picker screen (dialog mode)
 */
class QuabeMexDialog : BasePickerFragment<QuabeMexViewModel>() {

    /**
     * viewModels() without an explicit factory uses this fragment's
     * defaultViewModelProviderFactory, so the getter below decides how the view model is built.
     */
    override val viewModel: QuabeMexViewModel by viewModels()

    /**
     * Returns the same lazily created instance, so the base class and this fragment share one view
     * model.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    /** The picker's view model comes from the activity's factory, with the dialog's arguments as its saved state. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Must stay declared before tabController, because property initializers run in order and
     * tabController passes this listener into the controller twice.
     */
    private val listener = WalletItemListener()

    override val tabController: TabController = TabController(TabPickerAdapter(listener), listener)

    override val layoutId: Int = R.layout.view_wallet_picker_empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.wallet_picker_title)
        binding.searchEditText.setHint(R.string.hint_wallets_search)
        binding.pagerLoadingView.setContentDrawable(SkeletonDrawable(requireContext()))
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and each
        // emitted state is applied through setState.
        viewModel.lazyState.observe(viewLifecycleOwner, ::setState)
    }

    private fun setState(state: PickerState) {
        // The controller applies the pages, then the views follow the state
        tabController.setTabs(state.tabs, QuabeMexStateBinder(this, state))
    }

    /**
     * Declared inner so that its callbacks can reach the fragment's viewModel.
     */
    private inner class WalletItemListener : TabHeaderController.PageSelectionListener, TabPickerAdapter.TabPickerCallback {

        /**
         * A wallet row is not dragged in the picker.
         */
        override fun isEnabled(): () -> Boolean = { false }

        override fun onBind(holder: AdapterDelegateViewBindingViewHolder<*, *>?) {
            // nothing
        }

        /**
         * The stored type is later parsed as a WalletGroup name in onDown to choose the analytics
         * filter.
         */
        override fun onPageSelected(position: Int) {
            // Remember the key of the selected page, keeping the previous one when there is no such page
            viewModel.searchText = viewModel.lazyState.value
                ?.tabs?.getOrNull(position)
                ?.type ?: viewModel.searchText
        }

        override fun onAddClicked(item: WalletAddItem) {
            // If the lookup returns null, neither analytics event is tracked, but navigation to
            // derivation still happens.
            val wallet = viewModel.walletsRepository.getWallet(item.rootAddress)
            wallet?.let {
                viewModel.analytics.track(
                    AnalyticsEvent.WalletBaseEvent(
                        screen = AnalyticsEvent.Screen.WalletSelector,
                        walletBase = when (it.base) {
                            // Base codes that are not listed here, such as 2, are reported as
                            // Address.
                            0 -> AnalyticsEvent.WalletType.Bip32
                            1 -> AnalyticsEvent.WalletType.PrivateKey
                            3 -> AnalyticsEvent.WalletType.LedgerNanoX
                            4 -> AnalyticsEvent.WalletType.RalvaVik1inch
                            else -> AnalyticsEvent.WalletType.Address
                        }
                    )
                )
            }
            // Base 3 gets a hierarchy event in addition to the base event above.
            if (wallet?.base == 3) {
                viewModel.analytics.track(
                    AnalyticsEvent.HierarchyWalletEvent(AnalyticsEvent.Screen.WalletSelector)
                )
            }
            // Opens derivation for the item's root address, whether or not the wallet was found.
            viewModel.navigate(
                DerivationDirection(
                    DerivationFragmentParams(
                        item.rootAddress,
                        AnalyticsEvent.Screen.WalletSelector
                    )
                )
            )
        }

        override fun onDown(item: WalletCellItem) {
            val wallet = item.data
            // Only payment deeplink requests reject wallets. Public-only is checked first, so a
            // wallet that is both public-only and restricted gets the readonly message.
            if (viewModel.arguments.isPaymentDeeplinkRequest) {
                val sendErrorMessage = when {
                    wallet.isPublicOnly ->
                        viewModel.application.getString(R.string.error_send_readonly)        // readonly
                    wallet.isRestricted ->
                        viewModel.application.getString(R.string.error_send_restricted)      // restricted
                    else ->
                        null     // can send Payment
                }
                if (sendErrorMessage != null) {
                    viewModel.postMessage(PopupMessageConfig(sendErrorMessage))
                    // Returning here keeps the picker open, and no result is sent.
                    return
                }
            }
            val walletAddress = wallet.walletAddress
            // valueOf is case-sensitive and throws for unknown names, which are caught as null.
            // For example, "Private" maps to the Private filter, while any other unlisted text
            // tracks no list event.
            val filter = when (try {
                WalletGroup.valueOf(viewModel.searchText)
            } catch (e: Exception) {
                null
            }) {
                WalletGroup.All -> AnalyticsEvent.WalletFilter.All
                WalletGroup.Private -> AnalyticsEvent.WalletFilter.Private
                WalletGroup.Watching -> AnalyticsEvent.WalletFilter.Watching
                WalletGroup.Groups -> AnalyticsEvent.WalletFilter.Groups
                else -> null
            }
            if (filter != null) {
                viewModel.analytics.track(
                    AnalyticsEvent.WalletListEvent(
                        walletBase = when (wallet.base) {
                            0 -> AnalyticsEvent.WalletType.Bip32
                            1 -> AnalyticsEvent.WalletType.PrivateKey
                            3 -> AnalyticsEvent.WalletType.LedgerNanoX
                            4 -> AnalyticsEvent.WalletType.RalvaVik1inch
                            else -> AnalyticsEvent.WalletType.Address
                        },
                        walletFilter = filter,
                        fromScreen = viewModel.arguments.screen
                    )
                )
            }
            // Persists the pick as the current wallet, then delivers it to the caller in a bundle
            // keyed "walletAddress" under arguments.resultRequestCode, then closes the picker.
            viewModel.appSettingsRepository.currentWalletAddress = walletAddress
            viewModel.sendResult(
                requestKey = viewModel.arguments.resultRequestCode,
                result = bundleOf(
                    "walletAddress" to walletAddress
                )
            )
            viewModel.navigateBack()
        }

        override fun onUp(item: WalletCellItem) {
            // nothing
        }

        /**
         * Posts a popup anchored to the touched row, and WalletActionHandler receives the chosen
         * entry together with this item.
         */
        override fun onTouch(item: WalletCellItem, anchor: View) {
            viewModel.postMessage(
                OptionsMenuPopup(
                    anchor,
                    mutableListOf<ActionMenuItem>().apply {
                        // The copy and edit entries are always present.
                        add(
                            ActionMenuItem(
                                721074,
                                R.drawable.ic_copy_24,
                                R.attr.text_icons_main,
                                viewModel.application.getString(R.string.action_copy_address),
                                R.attr.text_icons_gray_500
                            )
                        )
                        add(
                            ActionMenuItem(
                                3802,
                                R.drawable.ic_edit_24,
                                R.attr.text_icons_main,
                                viewModel.application.getString(R.string.action_edit),
                                R.attr.text_icons_gray_500
                            )
                        )
                        // The derivation entry is added only for derivable wallets, so the menu
                        // has either two or three entries.
                        if (item.data.isDerivable) {
                            add(
                                ActionMenuItem(
                                    3504,
                                    R.drawable.ic_hd_wallet_24,
                                    R.attr.text_icons_main,
                                    viewModel.application.getString(R.string.text_settings_add_hierarchy_derivation),
                                    R.attr.text_icons_gray_500
                                )
                            )
                        }
                    },
                    17,
                    WalletActionHandler(viewModel, item)
                )
            )
        }

    }

}
