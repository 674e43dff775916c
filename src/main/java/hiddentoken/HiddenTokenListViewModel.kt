/*
 * Feeds a list of hidden tokens to a screen and turns taps on them into navigation, settings
 * writes and analytics events. On creation it reads a chain from saved state, shows three
 * placeholder entries, then collects the token source for the current wallet and that chain. Short
 * and long taps hand off to action blocks run through launchJob. For a long tap, buildActions
 * assembles a popup whose numeric item ids are matched again in its selection callback. A fragment
 * result for custom-token deletion hides that token on the IO dispatcher.
 */
package hiddentoken

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import customtokens.CustomTokenRepository
import customtokens.HiddenTokensUseCase as TokenSource
import app.navigation.TokenNavigator
import app.network.NetworkConfig
import app.analytics.api.NavigationRouter
import app.portfolio.PortfolioRepository
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.settings3.SwapSettingsRepository
import app.tokenlist.GetDetailsHiddenStateUseCase
import app.tokenlist.GetIsStakingTokenUseCase
import app.util4.BrowserLauncher
import wallets.WalletsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import popup.ActionMenuItem
import popup.OptionsMenuPopup
import ui.cells.IdentityDiffCallback
import ui.cells.HiddenTokenItem as TokenItem

@HiltViewModel
class HiddenTokenListViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val navigator: TokenNavigator,
    val appSettingsRepository: AppSettingsRepository,
    val swapSettingsRepository: SwapSettingsRepository,
    private val walletsRepository: WalletsRepository,
    val assetsSettingsRepository: AssetsSettingsRepository,
    private val tokenSource: TokenSource,
    private val navigationRouter: NavigationRouter,
    val chainRouter: GetDetailsHiddenStateUseCase,
    private val customTokenRepository: CustomTokenRepository,
    private val getIsStakingTokenUseCase: GetIsStakingTokenUseCase,
    val portfolioRepository: PortfolioRepository,
    val analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Null when saved state has no chainId or fromChainIdOrNull finds no match; a null chain is
     * passed unchanged to getItems.
     */
    private val chain: NetworkConfig? = NetworkConfig.ChainLookup2.fromChainIdOrNull(savedStateHandle["chainId"])

    /**
     * These three identical entries are the initial value of itemsState, so they are the first
     * list items delivers to an observer.
     */
    private val placeholders: List<IdentityDiffCallback> =
        listOf(IdentityDiffCallback, IdentityDiffCallback, IdentityDiffCallback)
    /**
     * Typed as List<Any> so it can hold the placeholders first and the source's token list
     * afterwards.
     */
    private val itemsState = MutableStateFlow<List<Any>>(placeholders)
    /**
     * asLiveData exposes the current list and every later replacement while the LiveData has
     * active observers.
     */
    val items = itemsState.asLiveData()

    init {
        // collectLatest cancels handling of an older list when a newer one arrives. An empty list
        // calls navigateBack and leaves itemsState unchanged, so the last non-empty list stays
        // shown. A missing wallet address is passed on as an empty string.
        launchJob {
            val walletAddress = appSettingsRepository.walletAddress() ?: ""
            tokenSource.getItems(walletAddress, chain)
                .collectLatest { list ->
                    if (list.isEmpty()) {
                        navigateBack()
                    } else {
                        itemsState.value = list
                    }
                }
        }
    }

    fun onTokenClicked(token: TokenItem) {
        // The address is passed separately, alongside the token it came from.
        launchJob(block = TokenClickAction(this, token, token.address))
    }

    fun onTokenLongClicked(view: View, token: TokenItem) {
        launchJob(block = TokenLongClickAction(this, view, token))
    }

    fun onImportHiddenTap() {
        launchJob {
            // The close call runs only after a 200 ms pause in the same coroutine; if the job is
            // cancelled during the delay, close is skipped.
            navigateBack()
            delay(200)
            navigator.close()
        }
    }

    /**
     * Item ids 0 to 5 added here must match the branches in onSelected below. Items are added in
     * this order: an optional item from chainRouter, then favorite and swap, then optional send,
     * explorer and delete. For example, a native token on a public-only wallet that isTokenAllowed
     * rejects gets only favorite and swap, plus item 0 if one is returned.
     */
    internal suspend fun buildActions(view: View, token: TokenItem): OptionsMenuPopup {
        val actions = mutableListOf<ActionMenuItem>()
        val chainId = token.chainId
        val address = token.address
        // Resolved from the token's own chainId, not from the screen's chain field, which this
        // local shadows.
        val chain = NetworkConfig.ChainLookup2.fromChainId(chainId)
        val walletAddress = appSettingsRepository.walletAddress() ?: ""
        val isPublicOnly = walletsRepository.isPublicOnly(walletAddress)
        // An exact string comparison, so addresses that differ only in letter case count as not
        // native.
        val isNative = chain.nativeToken.address == address

        // Only a non-null result is added. Its itemId of 0 selects the unhide branch.
        chainRouter.getPopupMenuItemForHiddenState(
            itemId = 0,
            contractAddress = address,
            walletAddress = walletAddress,
            network = chain
        )?.let(actions::add)

        // This one lookup chooses both the title and the icon, so they always agree.
        val isFavorite = assetsSettingsRepository.isCustomToken(chain, address)
        val favoriteRes = if (isFavorite) {
            R.string.action_unfavorite
        } else {
            R.string.action_favorite
        }
        val favoriteIconRes = if (isFavorite) {
            R.drawable.ic_star_cross_24
        } else {
            R.drawable.ic_star_24
        }
        actions.add(
            ActionMenuItem(
                action = 1,
                iconRes = favoriteIconRes,
                iconTintRes = R.attr.text_icons_main,
                textColorRes = R.attr.text_icons_gray_500,
                title = context.getString(favoriteRes)
            )
        )

        actions.add(
            ActionMenuItem(
                action = 2,
                iconRes = R.drawable.ic_swap_24,
                iconTintRes = R.attr.text_icons_main,
                textColorRes = R.attr.text_icons_gray_500,
                title = context.getString(R.string.action_tokens_swap)
            )
        )

        val isStaking = getIsStakingTokenUseCase.isStakingToken(
            network = chain,
            tokenAddress = address
        )
        // Send is offered only when the wallet is not public-only and the token is not a staking
        // token.
        if (!isPublicOnly && !isStaking) {
            actions.add(
                ActionMenuItem(
                    action = 3,
                    iconRes = R.drawable.ic_arrow_link_24,
                    iconTintRes = R.attr.text_icons_main,
                    textColorRes = R.attr.text_icons_gray_500,
                    title = context.getString(R.string.action_tokens_send)
                )
            )
        }

        if (!isNative) {
            actions.add(
                ActionMenuItem(
                    action = 4,
                    iconRes = R.drawable.ic_arrow_details_link_24,
                    iconTintRes = R.attr.text_icons_main,
                    textColorRes = R.attr.text_icons_gray_500,
                    title = context.getString(R.string.action_token_details_view_on, chain.explorerName)
                )
            )
        }

        // The delete item appears only when isTokenAllowed returns true for this chain and
        // address.
        val isCustomToken = assetsSettingsRepository.isTokenAllowed(chain, address)
        if (isCustomToken) {
            actions.add(
                ActionMenuItem(
                    action = 5,
                    iconRes = R.drawable.ic_delete_24,
                    iconTintRes = R.attr.text_icons_error,
                    textColorRes = R.attr.text_icons_error,
                    title = context.getString(R.string.action_token_details_delete_custom)
                )
            )
        }

        // The selection callback resolves the chain again from chainId and takes the symbol from
        // token.name. Ids 0 and 1 run as launched jobs; ids 2 to 5 run directly inside the
        // callback.
        return OptionsMenuPopup(
            anchorView = view,
            items = actions,
            gravity = Gravity.BOTTOM,
            onSelected = { id ->
                val symbol = token.name.toString()
                val chain = NetworkConfig.ChainLookup2.fromChainId(chainId)

                when (id) {
                    0 -> launchJob(
                        block = MenuItemUnhideAction(chain, this@HiddenTokenListViewModel, address, symbol)
                    )

                    1 -> launchJob(
                        block = MenuItemFavoriteAction(chain, this@HiddenTokenListViewModel, address, symbol)
                    )

                    2 -> {
                        // The isFrom flag is passed inverted on these two reads, so currentSrc holds
                        // the token stored with isFrom = false and currentDst the one stored with isFrom
                        // = true.
                        val currentSrc = swapSettingsRepository.getNetworkAddress(chain, isFrom = false)
                        val currentDst = swapSettingsRepository.getNetworkAddress(chain, isFrom = true)
                        // If the chosen token is already stored with isFrom = false, that slot takes
                        // the other stored token first, so the same address does not end up in
                        // both slots after the next line.
                        if (currentSrc == address) {
                            swapSettingsRepository.saveNetworkAddress(chain, currentDst, isFrom = false)
                        }
                        // The chosen token is always written with isFrom = true, regardless of
                        // what was stored before.
                        swapSettingsRepository.saveNetworkAddress(chain, address, isFrom = true)
                        navigationRouter.trackNetworkSelected(chain, AnalyticsEvent.Screen.Main)
                        analytics.track(AnalyticsEvent.ActionEvent(AnalyticsEvent.ActionType.Swap))
                        analytics.track(AnalyticsEvent.SwapClickedEvent(AnalyticsEvent.Screen.Main))
                        // Navigation comes after the settings writes and tracking calls.
                        navigator.openSwap()
                    }

                    3 -> {
                        navigationRouter.trackNetworkSelected(chain, AnalyticsEvent.Screen.Main)
                        analytics.track(AnalyticsEvent.ActionEvent(AnalyticsEvent.ActionType.Send))
                        analytics.track(AnalyticsEvent.MainScreenOpenedEvent(AnalyticsEvent.Screen.Main))
                        // Opens send with this token's chain and address as zeroInitialToken.
                        navigator.openSend(chainId = chainId, zeroInitialToken = address)
                    }

                    4 -> {
                        // Here walletAddress() is passed as returned, without the empty-string
                        // fallback used above.
                        val url = chain.buildTokenUrl(address, appSettingsRepository.walletAddress())
                        BrowserLauncher.openUrl(context, url)
                        analytics.track(
                            AnalyticsEvent.ExplorerLinkOpenedEvent(
                                chain.chainId,
                                AnalyticsEvent.Screen.Main,
                                chain.name
                            )
                        )
                        analytics.track(AnalyticsEvent.ActionEvent(AnalyticsEvent.ActionType.Explorer))
                    }

                    5 -> {
                        // This branch only navigates and makes no repository change.
                        navigator.openDeleteCustomToken(chainId, address)
                    }
                }
            }
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "custom_token_delete_request" -> {
                // A result without an address returns without launching anything. getInt returns 0
                // when chainId is absent.
                val address = result.getString("address") ?: return
                val chainId = result.getInt("chainId")
                // Launched directly in viewModelScope, not through launchJob, so it is cancelled
                // when the view model is cleared.
                viewModelScope.launch(Dispatchers.IO) {
                    customTokenRepository.hideToken(chainId = chainId, address = address)
                }
            }
        }
    }

    companion object {
        /**
         * Forwards to the internal member, so callers holding a view model can build the popup
         * through the companion.
         */
        suspend fun buildActions(viewModel: HiddenTokenListViewModel, view: View, token: TokenItem) =
            viewModel.buildActions(view, token)
    }
}
