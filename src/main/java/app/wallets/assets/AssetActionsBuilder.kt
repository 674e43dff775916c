/*
 * Assembles the long-press options popup for one asset on one chain and connects it to a click
 * handler. Whether each entry appears depends on repository and use-case queries about the chain,
 * the asset address and the selected wallet, so it must be called from a coroutine. Entries are
 * appended in a fixed order. The popup is anchored to the end edge of the given view, and the
 * loading scope and the navigate and postMessage callbacks are passed on to AssetMenuClickHandler.
 */
package app.wallets.assets

import android.view.Gravity
import android.view.View
import app.analytics.NetworkSelectionTracker
import app.navigation.args.NavDirections
import app.network.NetworkConfig
import popup.ActionMenuItem
import popup.OptionsMenuPopup
import popup.PopupMessageConfig
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.settings3.SwapSettingsRepository
import wallets.WalletsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import tokens.flows.DetailsHiddenStateUseCaseImpl
import tokens.flows.IsStakingTokenUseCaseImpl
import token.repo.TokenRepository

class AssetActionsBuilder(
    private val walletsRepository: WalletsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val assetsSettingsRepository: AssetsSettingsRepository,
    private val tokensRepository: TokenRepository,
    private val assetLoader: NetworkSelectionTracker,
    private val favoriteRepository: DetailsHiddenStateUseCaseImpl,
    private val swapSettingsRepository: SwapSettingsRepository,
    private val tokenVisibility: IsStakingTokenUseCaseImpl,
    private val analytics: AnalyticsTracker
) {

    suspend fun buildActionsMenu(
        loadingScope: CoroutineScope,
        anchor: View,
        name: String,
        assetAddress: String,
        assetChainId: Int,
        isCustomToken: Boolean,
        navigate: (NavDirections) -> Unit,
        postMessage: (PopupMessageConfig) -> Unit
    ): OptionsMenuPopup {
        val context = anchor.context
        val assetChain = NetworkConfig.fromChainId(assetChainId)
        // Insertion order is display order. Only the favourite toggle is added unconditionally, so
        // the list holds between one and six entries.
        val items = ArrayList<ActionMenuItem>()

        // A missing selected wallet becomes an empty address rather than null. The hidden-state
        // entry is added only when the use case returns one.
        val address = appSettingsRepository.getSelectedWalletAddress().orEmpty()
        favoriteRepository.getPopupMenuItemForHiddenState(
            -1,
            assetAddress,
            address,
            assetChain
        )?.let { items.add(it) }

        val tokenAllowed = assetsSettingsRepository.isCustomToken(
            selectedChain = assetChain,
            tokenAddress = assetAddress
        )
        // When the repository check is true, the entry offers removal (id 1); otherwise it offers
        // adding (id 0). Exactly one of the two ids appears.
        val wishlistItem = if (tokenAllowed) {
            ActionMenuItem(
                id = 1,
                icon = R.drawable.ic_star_cross_24,
                iconTint = R.attr.text_icons_main,
                title = R.attr.text_icons_gray_500,
                titleText = context.getString(R.string.action_unfavorite)
            )
        } else {
            ActionMenuItem(
                id = 0,
                icon = R.drawable.ic_star_24,
                iconTint = R.attr.text_icons_main,
                title = R.attr.text_icons_gray_500,
                titleText = context.getString(R.string.action_favorite)
            )
        }
        items.add(wishlistItem)

        val isStakingToken = tokenVisibility.isStakingToken(
            fromChain = assetChain,
            tokenAddress = assetAddress
        )
        // A staking token gets neither swap nor send, because the same flag gates both entries.
        if (!isStakingToken) {
            items.add(
                ActionMenuItem(
                    id = 3,
                    icon = R.drawable.ic_swap_24,
                    iconTint = R.attr.text_icons_main,
                    title = R.attr.text_icons_gray_500,
                    titleText = context.getString(R.string.action_tokens_swap)
                )
            )
        }

        val walletItem = walletsRepository.getWalletByAddress(
            appSettingsRepository.getSelectedWalletAddress().orEmpty()
        )
        // Send is hidden only when a wallet is found and reports isPublicOnly(). If no wallet
        // matches the address, a non-staking token still shows Send.
        val canShowSend = walletItem == null || !walletItem.isPublicOnly()

        if (canShowSend && !isStakingToken) {
            items.add(
                ActionMenuItem(
                    id = 2,
                    icon = R.drawable.ic_arrow_link_24,
                    iconTint = R.attr.text_icons_main,
                    title = R.attr.text_icons_gray_500,
                    titleText = context.getString(R.string.action_tokens_send)
                )
            )
        }

        // The view-on entry (id 4) is skipped when the asset is the chain's native token. The
        // match uses exact string equality, so a differently cased address counts as not native.
        if (assetChain.nativeToken.address != assetAddress) {
            items.add(
                ActionMenuItem(
                    id = 4,
                    icon = R.drawable.ic_arrow_details_link_24,
                    iconTint = R.attr.text_icons_main,
                    title = R.attr.text_icons_gray_500,
                    titleText = context.getString(
                        R.string.action_token_details_view_on,
                        assetChain.symbol
                    )
                )
            )
        }

        // Unlike the other entries, this one uses the error tint for both icon and title. It
        // appears only when the caller passes isCustomToken.
        if (isCustomToken) {
            items.add(
                ActionMenuItem(
                    id = 5,
                    icon = R.drawable.ic_delete_24,
                    iconTint = R.attr.text_icons_error,
                    title = R.attr.text_icons_error,
                    titleText = context.getString(R.string.action_token_details_delete_custom)
                )
            )
        }

        // The handler gets this builder and the same chain, name and address the entries were
        // computed from.
        val clickHandler = AssetMenuClickHandler(
            actionBuilder = this,
            loadingScope = loadingScope,
            context = context,
            assetChain = assetChain,
            tokenName = name,
            fromToken = assetAddress,
            navigate = navigate,
            postMessage = postMessage
        )

        return OptionsMenuPopup(anchor, items, Gravity.END, clickHandler)
    }
}
