/*
 * Turns a selected asset popup-menu item id into an action on one token of one network.
 * AssetMenuClickHandler is itself an (Int) -> Unit, so it can be handed over as the click
 * callback, and each call starts a coroutine on the IO dispatcher in the given scope. That
 * coroutine branches on the id to toggle the hidden flag, add or remove a favorite, open send or
 * swap, open the token in the browser, or request the custom-token delete dialog. Repository
 * writes, analytics and navigation all go through the controller, while results reach the UI
 * through the onNavigate and onMessage callbacks.
 */
package app.wallets.assets

import android.content.Context
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.common.ext.isNullOrZero
import app.navigation3.CustomTokenApproveDeleteDialogDirection
import app.navigation3.SendDirection
import app.network.NetworkConfig
import popup.PopupMessageConfig
import app.util4.BrowserLauncher
import app.util4.CoroutineScopes
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.token.TokenEventMapper
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.tokens.api.model.TokenDetailsHiddenState
import io.lanrerex.android.presentation.ui.send.main.SendFragmentParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every constructor value is fixed for one asset row, so a new handler is built for each menu and
 * all branches act on the same asset, address and symbol.
 */
class AssetMenuClickHandler(
    private val controller: AssetPopupMenuController,
    private val scope: CoroutineScope,
    private val context: Context,
    private val asset: NetworkConfig,
    private val address: String,
    private val symbol: String,
    private val onNavigate: (NavDirections) -> Unit,
    private val onMessage: (PopupMessageConfig) -> Unit
) : (Int) -> Unit {
    
    /**
     * Ids not matched by the when below do nothing, though a coroutine is still launched for them.
     */
    override fun invoke(itemId: Int) {
        // All branches, including the onNavigate and onMessage callbacks, run on an IO dispatcher
        // thread.
        scope.launch(Dispatchers.IO) {
            when (itemId) {
                -1 -> {
                    // A null derived wallet address is turned into an empty string rather than
                    // stopping the lookup.
                    val currentAddress = controller.walletAddressDeriver.deriveAddress() ?: ""
                    
                    val hiddenState = controller.getDetailsHiddenStateUseCase.getHiddenState(
                        network = asset,
                        address = symbol,
                        currentAddress = currentAddress
                    )
                    
                    // The stored state is flipped by passing the opposite hidden value to
                    // setTokenSelected, for example HIDDEN_BY_USER writes false.
                    when (hiddenState) {
                        // Any state other than these two ends the coroutine with no write, no
                        // analytics event and no message.
                        TokenDetailsHiddenState.HIDDEN_BY_USER -> {
                            // Был hidden -> показываем
                            controller.assetsSettingsRepository.setTokenSelected(asset, symbol, false)
                        }
                        TokenDetailsHiddenState.NOT_HIDDEN -> {
                            // Был show -> скрываем
                            controller.assetsSettingsRepository.setTokenSelected(asset, symbol, true)
                        }
                        else -> return@launch
                    }
                    
                    // Only the two toggled states reach this point, so any state other than
                    // NOT_HIDDEN is HIDDEN_BY_USER and counts as hidden.
                    val isHidden = hiddenState != TokenDetailsHiddenState.NOT_HIDDEN
                    // Track analytics event based on the state before the toggle
                    val event = if (isHidden) {
                        // The event describes the result of the toggle, so a token that was hidden
                        // before produces the unhidden event.
                        AnalyticsEvent.TokenUnhiddenEvent(
                            chainId = asset.chainId,
                            networkName = asset.name,
                            screen = AnalyticsEvent.Screen.Main,
                            name = address
                        )
                    } else {
                        AnalyticsEvent.TokenHiddenEvent(
                            chainId = asset.chainId,
                            networkName = asset.name,
                            screen = AnalyticsEvent.Screen.Main,
                            name = address
                        )
                    }
                    // The event is tracked after the repository write, so a failing write throws
                    // before any analytics or message.
                    controller.analytics.track(event)
                    if (isHidden) {
                        // Токен снова показывается - показываем "unhidden" уведомление
                        onMessage(
                            PopupMessageConfig(
                                message = context.getString(
                                    R.string.text_hidden_tokens_dialog_unhidden,
                                    address
                                )
                            )
                        )
                    } else {
                        // Токен скрывается - показываем "hidden" уведомление
                        onMessage(
                            PopupMessageConfig(
                                message = context.getString(
                                    R.string.text_hidden_tokens_dialog_hidden,
                                    address
                                )
                            )
                        )
                    }
                }
                // The favorite flag is written first, inside the IO coroutine, and the popup
                // message after it is shown without waiting for the analytics work below.
                0 -> {
                    controller.assetsSettingsRepository.setTokenFavorite(asset, symbol, true)
                    // Analytics run in the application-wide scope, not in the handler's scope, so
                    // they can finish even if that scope is cancelled.
                    CoroutineScopes.appScope.launch {
                        val tokenEntity = controller.tokenRepository.loadTokens(asset, symbol)
                        val currentAddress = controller.walletAddressDeriver.deriveAddress() ?: ""
                        val tokenItem = controller.tokenRepository.searchTokens(currentAddress, symbol)
                        // A null result from the mapper ends the analytics coroutine with no
                        // events tracked, while a name that valueOf cannot match falls back to
                        // Tokens.
                        val tokenType = TokenEventMapper.map(
                            TokenModel.Type.fromValue(tokenEntity.type),
                            tokenEntity.isNativeToken(),
                            tokenEntity.tags as Collection<String>
                        )?.let { 
                            try { AnalyticsEvent.TokenType.valueOf(it) } 
                            catch (e: Exception) { AnalyticsEvent.TokenType.Tokens } // Fallback к Tokens если тип неизвестен
                        } ?: return@launch
                        // A balance string that does not parse as a number becomes null, and that
                        // null is passed on to isNullOrZero as is.
                        val balance = tokenItem?.tokenBalance?.balance?.let { it.toBigDecimalOrNull() }
                        val screen = AnalyticsEvent.Screen.Main
                            // The generic action event is tracked before the detailed favorite
                            // event, and both use the state loaded above.
                            controller.analytics.track(AnalyticsEvent.ActionEvent(AnalyticsEvent.ActionType.AddToFavorite))
                            controller.analytics.track(AnalyticsEvent.FavoriteAddedEvent(
                                screen = screen,
                                tokenName = tokenEntity.name,
                                tokenType = tokenType,
                                chainId = tokenEntity.chainId,
                                networkName = asset.name,
                                isImported = tokenEntity.type == 3,
                                quotesCount = tokenEntity.providerNames?.size ?: 0,
                                isZeroBalance = balance.isNullOrZero()
                            ))
                    }
                    onMessage(
                        PopupMessageConfig(
                            message = context.getString(R.string.text_hidden_tokens_dialog_favored, address),
                            iconRes = R.id.bottomNavigationView
                        )
                    )
                }
                // Mirrors the favorite branch with the flag set to false, but the removal event
                // carries no balance field.
                1 -> {
                    controller.assetsSettingsRepository.setTokenFavorite(asset, symbol, false)
                    CoroutineScopes.appScope.launch {
                        val tokenEntity = controller.tokenRepository.loadTokens(asset, symbol)
                        val currentAddress = controller.walletAddressDeriver.deriveAddress() ?: ""
                        val tokenItem = controller.tokenRepository.searchTokens(currentAddress, symbol)
                        val tokenType = TokenEventMapper.map(
                            TokenModel.Type.fromValue(tokenEntity.type),
                            tokenEntity.isNativeToken(),
                            tokenEntity.tags as Collection<String>
                        )?.let { 
                            // As in the add branch, an unknown type name falls back to Tokens,
                            // while a null mapping skips tracking altogether.
                            try { AnalyticsEvent.TokenType.valueOf(it) } 
                            catch (e: Exception) { AnalyticsEvent.TokenType.Tokens } // Fallback к Tokens если тип неизвестен
                        } ?: return@launch
                        val screen = AnalyticsEvent.Screen.Main
                            controller.analytics.track(AnalyticsEvent.ActionEvent(AnalyticsEvent.ActionType.RemoveFromFavorite))
                            controller.analytics.track(AnalyticsEvent.FavoriteRemovedEvent(
                                screen = screen,
                                tokenName = tokenEntity.name,
                                tokenType = tokenType,
                                chainId = tokenEntity.chainId,
                                networkName = asset.name,
                                isImported = tokenEntity.type == 3,
                                quotesCount = tokenEntity.providerNames?.size ?: 0
                            ))
                    }
                    onMessage(
                        PopupMessageConfig(
                            message = context.getString(R.string.text_hidden_tokens_dialog_unfavored, address),
                            iconRes = R.id.bottomNavigationView
                        )
                    )
                }
                // The network selection is recorded through the router before the send destination
                // is built from the symbol and chain id.
                2 -> {
                    val screen = AnalyticsEvent.Screen.Main
                    controller.navigationRouter.trackNetworkSelected(asset, screen)
                    val direction = SendDirection(SendFragmentParams(symbol, asset.chainId))
                    controller.analytics.track(AnalyticsEvent.ActionEvent(AnalyticsEvent.ActionType.Send))
                    controller.analytics.track(AnalyticsEvent.MainScreenOpenedEvent(screen))
                    onNavigate(direction)
                }
                // Both swap tokens are read before anything is written, so the old "to" value is
                // still at hand if it must replace "from".
                3 -> {
                    val from = controller.swapSettingsRepository.getSwapToken(asset, false)
                    val to = controller.swapSettingsRepository.getSwapToken(asset, true)
                    // Keeps the same token from being on both sides: with from ETH, to USDT and
                    // symbol ETH, "from" becomes USDT and "to" becomes ETH.
                    if (from == symbol) {
                        controller.swapSettingsRepository.setSwapToken(asset, to, false)
                    }
                    controller.swapSettingsRepository.setSwapToken(asset, symbol, true)
                    
                    val screen = AnalyticsEvent.Screen.Main
                    controller.navigationRouter.trackNetworkSelected(asset, screen)
                    // The swap screen takes no arguments and reads its tokens from the swap
                    // settings written just above.
                    val request = ActionOnlyNavDirections(R.id.toSwap)
                    controller.analytics.track(AnalyticsEvent.ActionEvent(AnalyticsEvent.ActionType.Swap))
                    controller.analytics.track(AnalyticsEvent.SwapClickedEvent(screen))
                    onNavigate(request)
                }
                4 -> {
                    // The derived address is passed to buildTokenUrl as is, even when it is null.
                    BrowserLauncher.openUrl(
                        context,
                        asset.buildTokenUrl(symbol, controller.walletAddressDeriver.deriveAddress())
                    )
                    val screen = AnalyticsEvent.Screen.Main
                    controller.analytics.track(AnalyticsEvent.ExplorerOpenedEvent(asset.chainId, screen, context = asset.name))
                    controller.analytics.track(AnalyticsEvent.ActionEvent(AnalyticsEvent.ActionType.Explorer))
                }
                // Only navigation happens here; the fixed request key string goes with the symbol
                // and chain id to the delete dialog.
                5 -> {
                    onNavigate(
                        CustomTokenApproveDeleteDialogDirection(
                            symbol,
                            asset.chainId,
                            "delete_custom_token_from_main_list_request"
                        )
                    )
                }
            }
        }
    }
}
