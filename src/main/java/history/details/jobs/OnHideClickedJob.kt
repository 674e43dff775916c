/*
 * Reacts to the hide action on a token's details. It reads the token's hidden state, writes a
 * selection flag for the token on the current chain, then builds a popup message and an analytics
 * event from that same earlier state. The token is fetched after the settings write, and its name
 * feeds both the message and the event. A missing token gives an empty name.
 */
package history.details.jobs

import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.tokens.api.model.TokenDetailsHiddenState
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel
import popup.PopupMessageConfig
import tokens.flows.DetailsHiddenStateUseCaseImpl

suspend fun HistoryDetailsViewModel.onHideClickedJob(
    tokenAddress: String,
    tokenSymbol: String
) {
    // transactionTracker must be a DetailsHiddenStateUseCaseImpl, or this cast throws before any
    // setting is written.
    val hiddenState = (transactionTracker as DetailsHiddenStateUseCaseImpl).getHiddenState(
        chain,
        tokenAddress,
        tokenSymbol
    )
    // Only HIDDEN_BY_USER and NOT_HIDDEN write a setting; any other state leaves the assets
    // settings untouched.
    when (hiddenState) {
        TokenDetailsHiddenState.HIDDEN_BY_USER -> {
            assetsSettingsRepository.setTokenSelected(
                network = chain,
                tokenAddress = tokenAddress,
                selected = false
            )
        }
        TokenDetailsHiddenState.NOT_HIDDEN -> {
            assetsSettingsRepository.setTokenSelected(
                network = chain,
                tokenAddress = tokenAddress,
                selected = true
            )
        }
        else -> {}
    }
    val token = tokensRepository.getTokensByChain(chain, tokenAddress)


    // A token that was NOT_HIDDEN has just been hidden and gets the "hidden" text; any other state
    // gets the "unhidden" text.
    val message: String = if (hiddenState == TokenDetailsHiddenState.NOT_HIDDEN) {
        application.getString(
            R.string.text_hidden_tokens_dialog_hidden,
            token?.name ?: ""
        )
    } else {
        application.getString(
            R.string.text_hidden_tokens_dialog_unhidden,
            token?.name ?: ""
        )
    }

    // This follows the same split as the message: NOT_HIDDEN tracks TokenHidden, and every other
    // state tracks TokenUnhidden.
    val event = if (hiddenState == TokenDetailsHiddenState.NOT_HIDDEN) {
        AnalyticsEvent.TokenHidden(
            chainId = chain.chainId,
            chainName = chain.name,
            screen = AnalyticsEvent.Screen.TokenDetails,
            tokenSymbol = token?.name ?: ""
        )
    } else {
        AnalyticsEvent.TokenUnhidden(
            chainId = chain.chainId,
            chainName = chain.name,
            screen = AnalyticsEvent.Screen.TokenDetails,
            tokenSymbol = token?.name ?: ""
        )
    }

    analytics.track(event)
    postMessage(PopupMessageConfig(message = message))
}
