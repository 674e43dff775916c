/*
 * Holds the paging flags that HistoryPagingAdapter reads while binding. A load is requested when a
 * bound position falls within prefetchDistance of the end: with 20 items, that is position 15 or
 * later.
 */
package app.paging


class PagingState(
    loadMoreListener: PaginatorView.Listener,
) : PaginatorView {
    @JvmField
    var loading = false
    val loadMoreListener: PaginatorView.Listener = loadMoreListener
    val prefetchDistance: Int = 5
    @JvmField
    var moreItemsAvailable = true

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun addItems(
        items: List<Any>,
        runnable: Runnable,
    ) {
    }

    override fun setMoreItemsAvailable(moreItemsAvailable: Boolean) {
        this.moreItemsAvailable = moreItemsAvailable
    }
}
