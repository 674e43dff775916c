package history

import app.network.NetworkConfig
import ui.delegates.NftItem

/** The NFTs a wallet holds on a network (written from the send picker's call). */
interface HistoryRepository {
    suspend fun getNfts(network: NetworkConfig, address: String): List<NftItem>
}
