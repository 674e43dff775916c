/*
 * Toggles a token's favorite flag for one network and contract address, then posts a popup that
 * names the symbol. The flag read through isCustomToken is taken as the current state, and its
 * opposite is written.
 */
package hiddentoken

import app.network.NetworkConfig
import io.lanrerex.android.R
import kotlinx.coroutines.CoroutineScope
import popup.PopupMessageConfig

internal class MenuItemFavoriteAction(
    private val token: NetworkConfig,
    private val viewModel: HiddenTokenListViewModel,
    private val address: String,
    private val symbol: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val isFavorite = viewModel.assetsSettingsRepository.isCustomToken(token, address)
        viewModel.assetsSettingsRepository.setTokenFavorite(
            network = token,
            address = address,
            isFavorite = !isFavorite
        )
        // The text is chosen from the old value: false before the write means the token was just
        // favored, so the favored text is shown.
        val message = if (!isFavorite) {
            viewModel.context.getString(R.string.text_hidden_tokens_dialog_favored, symbol)
        } else {
            viewModel.context.getString(R.string.text_hidden_tokens_dialog_unfavored, symbol)
        }
        viewModel.postMessage(PopupMessageConfig(message = message))
    }
}
