package model

import app.network.NetworkConfig

/**
 * One tab of the home's assets: [id] is "all", "nft" or a token tag; the tab lists
 * [walletAddress]'s assets on [network] (all networks when null).
 */
data class AssetTab(val id: String, val network: NetworkConfig?, val walletAddress: String)
