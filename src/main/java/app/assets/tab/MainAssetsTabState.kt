/*
 * One tab's content and a mutable scroll position; tabs match by id and count as unchanged only
 * when every field, scrollPosition included, is equal.
 */
package app.assets.tab

import app.diff.ItemDiffer

data class MainAssetsTabState(
    val id: String,
    val title: String,
    val tabType: AssetTabType,
    val chainId: Int?,
    val walletAddress: String,
    val isRestricted: Boolean,
    val isRefreshing: Boolean,
    val items: List<Any>,
    var scrollPosition: Int,
) : ItemDiffer {

    override fun areItemTheSame(other: Any) = other is MainAssetsTabState && id == other.id

    override fun areContentsTheSame(other: Any) = other is MainAssetsTabState && this == other

    override fun getChangePayload(other: Any): Any? = null
}
