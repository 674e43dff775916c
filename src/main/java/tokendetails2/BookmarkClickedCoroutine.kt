package tokendetails2

import app.common.ext.isNullOrZero
import app.network.NetworkConfig
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.token.TokenModel
import popup.PopupMessageConfig

suspend fun bookmarkClicked(viewModel: TokenDetailsViewModel, token: TokenModel, wasFavorite: Boolean) {
    // The state flips before the repository write, so the UI reflects the change immediately.
    val isFavorite = !wasFavorite
    viewModel.isFavoriteState.k(isFavorite)
    viewModel.assetsSettingsRepository.setTokenFavorite(viewModel.chainRef, token.address, isFavorite)
    // The token is also saved as custom, so a bookmarked token stays listed.
    viewModel.assetsSettingsRepository.addCustomToken(token)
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
    // A tag not in TokenTag falls back to Tokens; a null tag yields no event.
    val tagEnum = try {
        token.tokenTag?.let(AnalyticsEvent.TokenTag::valueOf)
    } catch (error: Exception) {
        AnalyticsEvent.TokenTag.Tokens
    }
    val event = tagEnum?.let {
        // Only adding a bookmark reports whether the balance is zero.
        if (isFavorite) {
            AnalyticsEvent.TokenBookmarkWithBalance(
                screen = AnalyticsEvent.Screen.TokenDetails,
                token = token.name,
                group = it,
                chain = token.chainId,
                chainName = NetworkConfig.fromChainId(token.chainId).name,
                verifiedByTop5 = token.type == TokenModel.Type.LISTED,
                verifiedCount = token.providerNames?.size ?: 0,
                zeroBalance = token.assetModel?.assetBalance == null || token.assetModel?.assetBalance.isNullOrZero,
            )
        } else {
            AnalyticsEvent.TokenBookmark(
                screen = AnalyticsEvent.Screen.TokenDetails,
                token = token.name,
                group = it,
                chain = token.chainId,
                chainName = NetworkConfig.fromChainId(token.chainId).name,
                verifiedByTop5 = token.type == TokenModel.Type.LISTED,
                verifiedCount = token.providerNames?.size ?: 0,
            )
        }
    }
    // No analytics event is sent when the token has no tag.
    if (event != null) {
        viewModel.analyticsTracker.track(event)
    }
}
