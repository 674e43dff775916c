package model

import io.lanrerex.android.data.entities.token.TokenModel

/** The home's selected assets tab with its assets, and whether a refresh is running. */
data class AssetTabItem(val tab: AssetTab, val assets: List<TokenModel>, val isLoading: Boolean)
