package app.paging

import androidx.recyclerview.widget.RecyclerView
import app.room.ForwardingRunnable
import app.ui.adapter.DelegatingAdapter

/**
 * Adapter implementation of PaginatorView that asks for more items when binding near the end of the list.
 * @param loadMoreListener Listener to notify when more items needs to be loaded.
 */
abstract class HistoryPagingAdapter(
    loadMoreListener: PaginatorView.Listener,
) : DelegatingAdapter(), PaginatorView {
    val pagingState = PagingState(loadMoreListener)

    override fun setLoading(loading: Boolean) {
        pagingState.setLoading(loading)
    }

    override fun addItems(
        items: List<Any>,
        runnable: Runnable,
    ) {
        val dispatchRunnable = ForwardingRunnable(1, runnable)

        differ.submitList(items, dispatchRunnable)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        super.onBindViewHolder(viewHolder, position, payloads)

        val itemCount = itemCount

        // Requests more only when more exist, none is in flight, and the bound position is within
        // prefetchDistance of the end. Example: 20 items and distance 5 means positions 15 to 19
        // trigger.
        if (pagingState.moreItemsAvailable &&
            !pagingState.loading &&
            position >= itemCount - pagingState.prefetchDistance
        ) {
            // Marked loading before notifying, so binds during the request don't fire again;
            // nothing more is requested until setLoading(false).
            pagingState.setLoading(true)
            pagingState.loadMoreListener.onComplete()
        }
    }

    override fun setMoreItemsAvailable(available: Boolean) {
        pagingState.setMoreItemsAvailable(available)
    }
}
