package app.adapters

/** Rows an asset tab lists in place of assets: [RESTRICTED] keeps a restricted tab usable. */
enum class AssetPlaceholders { RESTRICTED }
