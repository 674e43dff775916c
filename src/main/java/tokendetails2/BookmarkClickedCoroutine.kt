/*
 * Flips a token's favorite flag, posts the new value to the view model's state, saves it for the
 * chain and token address, then shows a popup naming the token.
 */
package tokendetails2

import app.settings3.AssetsSettingsRepository
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenModel
import popup.PopupMessageConfig

suspend fun bookmarkClicked(viewModel: TokenDetailsViewModel, token: TokenModel, wasFavorite: Boolean) {
    val isFavorite = !wasFavorite
    viewModel.isFavoriteState.postValue(isFavorite)
    viewModel.assetsSettingsRepository.setTokenFavorite(viewModel.chainRef, token.address, isFavorite)
    // The extension from AssetsSettingsRepositoryImpls is brought into scope so the token is also
    // added as a custom token when needed.
    with(AssetsSettingsRepository.AssetsSettingsRepositoryImpls) { viewModel.assetsSettingsRepository.addCustomTokenIfNeeded(token) }
    viewModel.postMessage(
        PopupMessageConfig(
            message = viewModel.application.getString(
                if (isFavorite) {
                    R.string.text_hidden_tokens_dialog_favored
                } else {
                    R.string.text_hidden_tokens_dialog_unfavored
                },
                viewModel.tokenDetails?.name ?: "",
            ),
        ),
    )
}
