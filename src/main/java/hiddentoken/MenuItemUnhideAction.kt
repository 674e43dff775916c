/*
 * Unhides a token on the hidden tokens screen, but only when its hidden state for the current
 * wallet is HIDDEN_BY_USER. In any other state it returns without writing, tracking or posting
 * anything. When it does unhide, it clears the token's selected flag, records an analytics event
 * and posts a popup naming the symbol.
 */
package hiddentoken

import app.network.NetworkConfig
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.tokens.api.model.TokenDetailsHiddenState
import kotlinx.coroutines.CoroutineScope
import popup.PopupMessageConfig
import tokens.flows.DetailsHiddenStateUseCaseImpl

internal class MenuItemUnhideAction(
    private val token: NetworkConfig,
    private val viewModel: HiddenTokenListViewModel,
    private val address: String,
    private val symbol: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // With no stored wallet address, an empty string is passed to the lookup as the wallet.
        val currentAddress = viewModel.appSettingsRepository.walletAddress() ?: ""
        // The cast requires chainRouter to be a DetailsHiddenStateUseCaseImpl; any other type
        // throws ClassCastException here, before anything is written.
        val isHiddenByUser = (viewModel.chainRouter as DetailsHiddenStateUseCaseImpl).getHiddenState(
            network = token,
            contractAddress = address,
            walletAddress = currentAddress
        ) == TokenDetailsHiddenState.HIDDEN_BY_USER
        if (!isHiddenByUser) {
            return
        }
        // The token is unhidden by writing isSelected = false for this network and address.
        viewModel.assetsSettingsRepository.setTokenSelected(
            network = token,
            address = address,
            isSelected = false
        )
        viewModel.analytics.track(
            AnalyticsEvent.HiddenTokenUnhide(
                chainId = token.chainId,
                chainName = token.name,
                screen = AnalyticsEvent.Screen.HiddenTokens,
                contractTicker = symbol
            )
        )
        val message = viewModel.context.getString(
            R.string.text_hidden_tokens_dialog_unhidden,
            symbol
        )
        viewModel.postMessage(PopupMessageConfig(message = message))
    }
}
