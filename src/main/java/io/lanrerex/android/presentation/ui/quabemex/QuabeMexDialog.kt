package io.lanrerex.android.presentation.ui.quabemex

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragmentParams
import app.navigation3.DerivationDirection
import picker.BasePickerState
import app.picker.tabs.TabHeaderController
import quabemex.BasePickerDialog
import quabemex.SkeletonDrawable
import app.quabemex.TabPickerAdapter
import app.quabemex.WalletActionHandler
import app.quabemex.WalletGroup
import quabemex.WalletListAdapter
import app.quabemex.QuabeMexViewModel
import app.wallet.add.WalletAddItem
import popup.ActionMenuItem
import popup.OptionsMenuPopup
import popup.PopupMessageConfig
import ui.cells.WalletCellItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Wallet picker screen (dialog mode)
 */
class QuabeMexDialog : BasePickerDialog<QuabeMexViewModel>() {

    override val viewModel: QuabeMexViewModel by viewModels()

    override val adapter: TabPickerAdapter = TabPickerAdapter(
        pageListener = WalletItemListener()
    )

    override fun getLayoutResId(): Int = R.layout.view_wallet_picker_empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.wallet_picker_title)
        binding.searchInput.setHint(R.string.hint_wallets_search)
        binding.stateView.setContentDrawable(SkeletonDrawable(requireContext()))
        viewModel.state.observe(viewLifecycleOwner, ::setState)
        // Allowing state loss lets the dismiss run even after onSaveInstanceState.
        viewModel.dismissEvent.observe(viewLifecycleOwner) { dismissAllowingStateLoss() }
    }

    private fun setState(state: BasePickerState) {
        // The adapter applies the pages once the view pager is idle
        adapter.setPages(state.pages) {
            // Runs only after the pages are applied, so the empty state never flashes over a page
            // that is still being swapped.
            binding.stateView.isVisible = state.pages.isEmpty()
        }
    }

    private inner class WalletItemListener : TabHeaderController.PageSelectionListener, WalletListAdapter.TabPickerCallback {

        /**
         * Read through the base dialog, so this decision stays with the dialog and not the page.
         */
        override val isDismissEnabled: () -> Boolean =
            canDismiss

        override fun onBindHolder(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
            // nothing
        }

        /**
         * Keeps the previous key when the position is out of range or no state has arrived yet.
         */
        override fun onPageSelected(position: Int) {
            // Remember the key of the selected page, keeping the previous one when there is no such page
            viewModel.searchText = viewModel.state.value
                ?.pages?.getOrNull(position)
                ?.key ?: viewModel.searchText
        }

        override fun onAddWalletClick(item: WalletAddItem) {
            val wallet = viewModel.walletsRepository.findByAddress(item.rootAddress)
            wallet?.let {
                viewModel.analytics.track(
                    AnalyticsEvent.WalletBaseEvent(
                        screen = AnalyticsEvent.Screen.WalletSelector,
                        walletBase = when (it.base) {
                            // Base 2 and any unlisted base are reported as Address. Keep this
                            // mapping in step with the one in onWalletClick.
                            0 -> AnalyticsEvent.WalletBase.Bip32
                            1 -> AnalyticsEvent.WalletBase.PrivateKey
                            3 -> AnalyticsEvent.WalletBase.LedgerNanoX
                            4 -> AnalyticsEvent.WalletBase.RalvaVik1inch
                            else -> AnalyticsEvent.WalletBase.Address
                        }
                    )
                )
            }
            // Base 3 adds a hierarchy event on top of the base event. With no wallet found for the
            // root address, neither event is sent, but navigation still happens.
            if (wallet?.base == 3) {
                viewModel.analytics.track(
                    AnalyticsEvent.HierarchyWalletEvent(AnalyticsEvent.Screen.WalletSelector)
                )
            }
            viewModel.navigate(
                direction = DerivationDirection(
                    DerivationFragmentParams(
                        rootAddress = item.rootAddress,
                        fromScreen = AnalyticsEvent.Screen.WalletSelector
                    )
                )
            )
        }

        override fun onWalletClick(item: WalletCellItem) {
            val wallet = item.data
            // Payment deep links refuse read-only and restricted wallets with a popup and return
            // before any tracking, storing or result.
            if (viewModel.arguments.isPaymentDeeplinkRequest) {
                val sendErrorMessage = when {
                    wallet.isPublicOnly() ->
                        viewModel.context.getString(R.string.error_send_readonly)        // readonly
                    wallet.isRestricted() ->
                        viewModel.context.getString(R.string.error_send_restricted)      // restricted
                    else ->
                        null     // can send Payment
                }
                if (sendErrorMessage != null) {
                    viewModel.showPopup(PopupMessageConfig(sendErrorMessage))
                    return
                }
            }
            val walletAddress = wallet.walletAddress
            // The selected page key is stored in searchText. Keys that are not a WalletGroup name
            // make valueOf throw, which becomes null, so no list event is tracked.
            val filter = when (try {
                WalletGroup.valueOf(viewModel.searchText)
            } catch (e: Exception) {
                null
            }) {
                WalletGroup.ALL -> AnalyticsEvent.WalletFilter.All
                WalletGroup.PRIVATE -> AnalyticsEvent.WalletFilter.Private
                WalletGroup.WATCHING -> AnalyticsEvent.WalletFilter.Watching
                WalletGroup.GROUPS -> AnalyticsEvent.WalletFilter.Groups
                else -> null
            }
            if (filter != null) {
                viewModel.analytics.track(
                    AnalyticsEvent.WalletListEvent(
                        walletBase = when (wallet.base) {
                            0 -> AnalyticsEvent.WalletBase.Bip32
                            1 -> AnalyticsEvent.WalletBase.PrivateKey
                            3 -> AnalyticsEvent.WalletBase.LedgerNanoX
                            4 -> AnalyticsEvent.WalletBase.RalvaVik1inch
                            else -> AnalyticsEvent.WalletBase.Address
                        },
                        walletFilter = filter,
                        fromScreen = viewModel.arguments.screen
                    )
                )
            }
            // The address is persisted before the result is sent, so the receiver can read the
            // stored selection.
            viewModel.selectedWalletStorage.setSelectedWalletAddress(walletAddress)
            // The result key comes from the arguments, default "walletSelected", so callers must
            // listen on the key they passed in.
            viewModel.sendResult(
                requestKey = viewModel.arguments.resultRequestCode,
                result = bundleOf(
                    "walletAddress" to walletAddress
                )
            )
            // Finishing runs last, after the result has been delivered.
            viewModel.finish()
        }

        override fun onWalletLongClick(item: WalletCellItem) {
            // nothing
        }

        override fun onWalletMenu(item: WalletCellItem, anchor: View) {
            viewModel.showPopup(
                OptionsMenuPopup(
                    anchor,
                    mutableListOf<ActionMenuItem>().apply {
                        // Entry ids are matched by the handler, so changing an id here means
                        // changing it there too.
                        add(
                            ActionMenuItem(
                                id = 721074,
                                icon = R.drawable.ic_copy_24,
                                color = R.attr.text_icons_main,
                                iconColor = R.attr.text_icons_gray_500,
                                text = viewModel.context.getString(R.string.action_copy_address)
                            )
                        )
                        add(
                            ActionMenuItem(
                                id = 3802,
                                icon = R.drawable.ic_edit_24,
                                color = R.attr.text_icons_main,
                                iconColor = R.attr.text_icons_gray_500,
                                text = viewModel.context.getString(R.string.action_edit)
                            )
                        )
                        // The derivation entry is shown only for derivable wallets. The other two
                        // entries are always present.
                        if (item.data.isDerivable) {
                            add(
                                ActionMenuItem(
                                    id = 3504,
                                    icon = R.drawable.ic_hd_wallet_24,
                                    color = R.attr.text_icons_main,
                                    iconColor = R.attr.text_icons_gray_500,
                                    text = viewModel.context.getString(R.string.text_settings_add_hierarchy_derivation)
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
