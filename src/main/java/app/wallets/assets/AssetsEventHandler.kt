/*
 * Turns taps, long presses and page changes on the assets screen into navigation, analytics and
 * background jobs on the controller's view model. Every handler reaches the view model through the
 * controller rather than holding it. Page selection is the only handler here that writes screen
 * state: it pushes a category id into categoryFilter, which AssetsTabCollector reads back to
 * choose between the NFT count and a token balance. Where a handler both tracks and navigates or
 * launches, the analytics event comes first, except for category actions, where the job is
 * launched first.
 */
package app.wallets.assets

import android.view.View
import app.common.ext.vibrate
import app.navigation3.Directions
import app.navigation3.ToReceive
import app.navigation3.ToTokenDetailsAction
import app.network.NetworkConfig
import app.nft2.BelneTiaItem
import app.picker.tabs.TabHeaderController
import app.wallets.main.NftSelectedAction
import app.wallets.main.TokenSelectedAction
import app.wallets.main.ToConfirmDeleteDirections
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.ListNameMapper
import io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsArguments
import ui.assets.AssetsUiState
import ui.cells.TokenCell
import ui.delegates.NftItem

class AssetsEventHandler(
    private val controller: MainAssetsViewController
) : TabHeaderController.PageSelectionListener,
    RemoveAssetSettingsContinuation.TokenListener {
    /**
     * The answer comes from the fragment, so the header's scroll behaviour is decided there.
     */
    override fun isHeaderScrollable(): Boolean {
        return controller.fragment.isHeaderScrollable()
    }

    override fun onNftClicked(item: NftItem) {
        // A missing colour falls back to 0 and a missing ratio to 1f, so the action always gets
        // concrete values.
        controller.viewModel.navigate(TokenSelectedAction(item.id, item.imageColor ?: 0, item.contentRatio ?: 1f))
    }

    override fun onPageSelected(position: Int) {
        controller.viewModel
            .apply {
                // A missing state or a position past the end of the tabs falls back to the tokens
                // tab; for example, position 5 with three tabs gives null from getOrNull, so the
                // tokens id is emitted.
                val categoryId = (navigationEvents.value as AssetsUiState?)?.tabs?.getOrNull(position)?.tabId
                    ?: AssetTab.Tokens.tabId

                categoryFilter.tryEmit(categoryId)

                // Analytics on token filter selected
                analytics.track(AnalyticsEvent.TokenFilterEvent(ListNameMapper.normalizeListName(categoryId)))
            }
    }

    override fun onTokenLongClicked(anchorView: View, item: TokenCell) {
        controller.viewModel
            .apply {
                // The device vibrates before the job starts, so the feedback does not wait for the
                // coroutine.
                vibrate(application, 50L)
                launchJob(AssetLongClickCoroutine(item, this, anchorView))
            }
    }

    override fun onNftRowClicked(item: NftRowItem) {
        controller.viewModel
            .apply {
                // Wallet-action Analytics
                analytics.track(AnalyticsEvent.AssetsActionEvent)

                navigate(NftSelectedAction(item.nft))
            }
    }

    override fun onTabSelected(category: String) {
        controller.viewModel
            .apply {
                // A category matching none of the three tab ids does nothing, because the when has
                // no else branch.
                when (category) {
                    AssetTab.Tokens.tabId -> {
                        // When the feature is blocked, the user is sent to the buy list instead of
                        // the receive screen, which needs the stored address.
                        if (featureBlockedRepository.isBlocked()) {
                            navigate(Directions.toBuyCryptoList())
                        } else {
                            navigate(
                                ToReceive(ReceiveRequestArguments(appSettingsRepository.getAddress()))
                            )
                        }
                    }

                    AssetTab.Nft.tabId -> {
                        // Analytics on NFT Markets clicked
                        analytics.track(AnalyticsEvent.NftMarketsOpenEvent)

                        navigate(Directions.toNftMarkets())
                    }

                    AssetTab.Staking.tabId -> {
                        // Analytics on DAO staking clicked
                        analytics.track(AnalyticsEvent.StakingOpenEvent)

                        // The boolean passed with the URL is given as false here.
                        navigate(Directions.toWebView("https://app.exchange.example/#/1/dao/staking", false))
                    }
                }
            }
    }

    override fun onEvbeLixClicked() {
        controller.viewModel.navigate(
            Directions.toEvbeLix(
                presentingScreen = AnalyticsEvent.Screen.Assets,
                isMainNetwork = true
            )
        )
    }

    /**
     * The third argument tells token details whether profit and loss data exists, derived from pnl
     * being non-null.
     */
    override fun onTokenClicked(item: TokenCell) {
        controller.viewModel.apply {
            navigate(
                ToTokenDetailsAction(
                    TokenDetailsArguments(
                        item.chainId,
                        item.address,
                        item.pnl != null,
                        AnalyticsEvent.Screen.Main
                    )
                )
            )
        }
    }

    override fun onBelneTiaClicked(item: BelneTiaItem) {
        controller.viewModel.apply {
            // Balance analytics fire only for an item that is not yet opened and has a chain id;
            // the job below launches in every case.
            if (!item.isOpened) {
                item.chainId?.toInt()?.let { chainId ->
                    // Analytics on balance event
                    analytics.track(
                        AnalyticsEvent.BalanceEvent(
                            chainId,
                            NetworkConfig.find(chainId).name
                        )
                    )
                }
            }
            launchJob(BelneTiaClickedAction(this, item))
        }
    }

    override fun onWalletDeleteClicked() {
        controller.viewModel.apply {
            navigate(
                ToConfirmDeleteDirections(getWalletAddress())
            )
        }
    }

    /**
     * The tag id is not passed on; the callback is the same whichever tag was tapped.
     */
    override fun onTagClicked(tagId: String) {
        controller.callback.onTagClick()
    }

    override fun onCategoryActionClicked(item: CategoryActionItem) {
        controller.viewModel.apply {
            // The toggle event is tracked only when isChecked is false at the time of the call,
            // after the job is launched.
            launchJob(NetworkBlockClickedAction(item, this))

            // Analytics on toggle event
            if (!item.isChecked) {
                analytics.track(AnalyticsEvent.ToggleEvent)
            }
        }
    }
}
