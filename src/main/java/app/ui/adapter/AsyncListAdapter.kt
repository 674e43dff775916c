package app.ui.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * An [ListItemAdapter] that runs diffs on another thread and posts them to the adapter.
 */
abstract class AsyncListAdapter<T, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListItemAdapter<T, VH>() {

    /**
     * The differ holds the current list, and the item count and getItem both read from it.
     */
    val differ: AsyncListDiffer<T> = AsyncListDiffer(this, diffCallback)

    final override fun getItemCount(): Int = differ.currentList.size

    /**
     * The index must be within the differ's current list, not the list submitted last, until the
     * diff has been committed.
     */
    final override fun getItem(position: Int): T = differ.currentList[position]

    /**
     * Submit a new list to the differ, which compares it to the current list in the background
     * and dispatches the resulting changes to the adapter.
     */
    fun submitList(items: List<T>, commitCallback: Runnable? = null) {
        // The callback runs once the new list is committed to the adapter.
        differ.submitList(items, commitCallback)
    }
}
