package fv

/**
 * The header a [io.lanrerex.android.design.customViews.mainpullrefresh.CustomSwipeRefreshLayout]
 * opens while the user pulls: how far it may open, where it is now, and which refresh state it shows.
 */
interface PullRefreshHeader {
    val maxOffset: Int

    var scroll: Float

    fun showUpdating()

    fun showLastUpdate()

    fun showUpdated()
}
