package history

import app.network.NetworkConfig

/**
 * What the history list shows: the wallet, its network (null: every network) and the page size.
 */
class HistoryRequest(
    val network: NetworkConfig?,
    val walletAddress: String,
    val limit: Int,
) {
    /**
     * How the list takes new data: RELOAD drops the loaded pages and starts again from the newest.
     */
    enum class HistoryMode { RELOAD }
}
