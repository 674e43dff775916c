/*
 * Decides whether a token's details view should report the token as hidden, and why, then turns
 * that answer into the hide or unhide entry of a popup menu. getHiddenState looks the token up,
 * reads a snapshot of the current asset settings, and checks the small-balance and not-listed
 * filters before the user's own unlisted set. getPopupMenuItemForHiddenState calls it and picks
 * title, colours and icon from the result. Any failure during the check is logged and reported as
 * NOT_HIDDEN.
 */
package tokens.flows

import android.content.Context
import app.network.NetworkConfig
import app.settings3.AssetsSettingsRepository
import app.tokenlist.GetDetailsHiddenStateUseCase
import app.tokenlist.TokenQuery
import app.util4.CrashReporter
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.tokens.api.model.TokenDetailsHiddenState
import java.math.BigDecimal
import popup.ActionMenuItem

class DetailsHiddenStateUseCaseImpl(
    val context: Context,
    val assetsSettingsRepository: AssetsSettingsRepository,
    val getTokenByAddressUseCase: TokenQuery,
) : GetDetailsHiddenStateUseCase {
    override suspend fun getHiddenState(
        network: NetworkConfig,
        contractAddress: String,
        walletAddress: String,
    ): TokenDetailsHiddenState = runCatching {
        val token = requireNotNull(getTokenByAddressUseCase.queryTokens(network, contractAddress, walletAddress)) { "Token not found" }
        // A token without an asset model counts as balance zero, so it falls under the
        // small-balance filter when that filter is on.
        val lowBalance = token.assetModel?.assetBalanceInAppCurrency ?: BigDecimal.ZERO
        val currentSettings = assetsSettingsRepository.getAppSettingsFlow().value
        // Example: with small balances hidden, a non-native token worth 0.5 in app currency gives
        // true, while exactly 1 gives false; native tokens are never hidden by either filter.
        val hiddenByBalance = currentSettings.isSmallBalancesHidden && lowBalance < BigDecimal.ONE && !token.isNative
        val hiddenByStatus = !currentSettings.isNonListedShown && !token.isNative && token.type != TokenModel.TokenType.LISTED
        // Filter states win over the user's choice: isTokenUnlisted is only consulted when neither
        // filter hides the token.
        when {
            hiddenByBalance && hiddenByStatus -> TokenDetailsHiddenState.HIDDEN_BY_SMALL_BALANCE_FILTER_AND_NOT_LISTED
            hiddenByBalance -> TokenDetailsHiddenState.HIDDEN_BY_SMALL_BALANCE_FILTER
            hiddenByStatus -> TokenDetailsHiddenState.HIDDEN_BY_NOT_LISTED
            assetsSettingsRepository.isTokenUnlisted(network, contractAddress) -> TokenDetailsHiddenState.HIDDEN_BY_USER
            else -> TokenDetailsHiddenState.NOT_HIDDEN
        }
    }.getOrElse {
        CrashReporter.logException(it)
        TokenDetailsHiddenState.NOT_HIDDEN
    }

    override suspend fun getPopupMenuItemForHiddenState(
        itemId: Int,
        contractAddress: String,
        walletAddress: String,
        network: NetworkConfig,
    ): ActionMenuItem? {
        if (contractAddress.equals(network.nativeToken.address, ignoreCase = true)) return null // you can't hide native token

        val hiddenState = getHiddenState(network, contractAddress, walletAddress)
        val title = when (hiddenState) {
            TokenDetailsHiddenState.HIDDEN_BY_SMALL_BALANCE_FILTER -> R.string.text_hidden_token_small
            TokenDetailsHiddenState.HIDDEN_BY_NOT_LISTED -> R.string.text_hidden_token_unsafe
            TokenDetailsHiddenState.HIDDEN_BY_SMALL_BALANCE_FILTER_AND_NOT_LISTED -> R.string.text_hidden_token_small_and_unsafe
            TokenDetailsHiddenState.HIDDEN_BY_USER -> R.string.text_unhide_token
            TokenDetailsHiddenState.NOT_HIDDEN -> R.string.text_hide_token
        }

        // Only the two states the user controls get the main colours; filter-hidden states use the
        // gray 400 tint for both text and icon.
        val isTokenEnabled = hiddenState == TokenDetailsHiddenState.HIDDEN_BY_USER || hiddenState == TokenDetailsHiddenState.NOT_HIDDEN

        val colorRes = if (isTokenEnabled) R.attr.text_icons_main else R.attr.text_icons_gray_400
        val iconColorRes = if (isTokenEnabled) R.attr.text_icons_gray_500 else R.attr.text_icons_gray_400
        // The open-eye icon appears only with the unhide title; every other state shows the
        // crossed-out eye.
        val resId = if (hiddenState == TokenDetailsHiddenState.HIDDEN_BY_USER) R.drawable.ic_eye_24 else R.drawable.ic_eye_off_24

        return ActionMenuItem(action = itemId, iconRes = resId, iconTintRes = iconColorRes, title = context.getString(title), textColorRes = colorRes)
    }
}
