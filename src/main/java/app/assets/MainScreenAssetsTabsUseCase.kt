package app.assets

import crypto.signature.ChartPeriod
import io.lanrerex.android.data.entities.db.TokenEntity
import model.AssetTab

/** The home's asset tabs built from the tokens: all of them, then one tab per token tag. */
interface MainScreenAssetsTabsUseCase {
    suspend fun buildTabs(tokens: List<TokenEntity>, period: ChartPeriod, walletAddress: String): List<AssetTab>
}
