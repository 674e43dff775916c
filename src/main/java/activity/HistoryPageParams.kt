package activity

import app.network.NetworkConfig

/**
 * One load of the history list: the wallet, its network (null: every network), the page key (the
 * time in ms the page starts below; null: the newest page), the page size and whether the loaded
 * pages are reloaded in place.
 */
class HistoryPageParams(
    val network: NetworkConfig?,
    val walletAddress: String,
    val pageKey: Long?,
    val pageSize: Int,
    val isReload: Boolean,
)
