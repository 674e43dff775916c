/*
 * Builds one analytics event for a token pick from the view model's picker state, search text and
 * the chosen token, then passes it to the view model's tracker. The event type follows the list
 * name of the selected tab: a "Custom" list gives a custom-token event, any other list a detailed
 * token event.
 */
package io.lanrerex.android.feature.picker.tokens

import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.ListNameMapper
import io.lanrerex.android.data.entities.token.TokenModel
import app.util4.AddressUtils

class SendTokenSelectedAnalytics(
    private val viewModel: TokensPickerViewModel,
    private val token: TokenModel?,
) {
    fun sendAnalytics() {
        val state = viewModel.pickerState.value
        // Only a content state has tabs, so other states fall back to "AllTokens"; an index past
        // the tab list yields no tab type.
        val listName =
            when (state) {
                is PickerState.ContentState ->
                    ListNameMapper.normalizeListName(
                        state.tabs.getOrNull(state.index)?.tabType.orEmpty(),
                    )

                else -> "AllTokens"
            }
        val event =
            if (listName == "Custom") {
                AnalyticsEvent.CustomTokenSelected(viewModel.params.screen)
            } else {
                // A null token ends the call with nothing tracked, while the "Custom" branch above
                // fires even when the token is null.
                token ?: return

                AnalyticsEvent.TokenSelected(
                    presentingScreen = viewModel.params.screen,
                    tokenName = token.name,
                    tokenListName = listName,
                    listName = listName,
                    isListed = token.type == TokenModel.TokenType.LISTED,
                    providersNumber = token.providerNames?.size ?: 0,
                    assetPickType =
                        if (AddressUtils.isValidEthereumAddress(viewModel.pickerDelegate.searchState.value)) {
                            AnalyticsEvent.AssetPickType.Address
                        } else {
                            AnalyticsEvent.AssetPickType.Name
                        },
                )
            }
        viewModel.analytics.track(event)
    }
}
