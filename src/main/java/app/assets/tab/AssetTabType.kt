package app.assets.tab

/** The kinds of the home's asset tabs: token lists and the NFT tab. */
enum class AssetTabType { Tokens, Nft }
