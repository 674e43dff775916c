package app.assets

import app.assets.tab.MainAssetsTabState
import app.data.entity.FavoriteEntity
import app.data.entity.HiddenEntity
import app.settings4.AssetsListGlobalSettings
import balancefilter.TokenLabel
import io.lanrerex.android.data.entities.token.TokenModel

/**
 * The home's asset tabs of a wallet's tokens: "all", the favourites, one per token group, each with
 * its rows as the asset view settings show them (hidden tokens in one row, grouped by network in
 * the all-networks view when set).
 */
interface MainScreenAssetsTabsUseCase {
    @Suppress("LongParameterList")
    suspend operator fun invoke(
        isPortfolio: Boolean,
        wallet: String?,
        isTabExpandedByUser: Boolean,
        state: AssetsListGlobalSettings,
        availableTokens: List<TokenModel>,
        labelsByToken: Map<String, List<TokenLabel>>,
        favoriteTokens: Set<FavoriteEntity>,
        walletHiddenTokens: List<HiddenEntity>,
    ): List<MainAssetsTabState>
}
