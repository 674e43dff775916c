/*
 * Forwards a view click to a callback, with type choosing how data and viewHolder are cast. Types
 * 0 and 1 pass the adapter-delegate holder's current item to a function. Any other type looks up
 * the item in an ItemsAdapter's list.
 */
package ui.cells

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import recycler.ItemsAdapter

// Shared click listener: type selects what data holds and how viewHolder is read.
class DelegateClickListener(
    private val data: Any?,
    private val viewHolder: RecyclerView.ViewHolder,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // A null callback is allowed here, and the click is then dropped.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = data as ((Any?) -> Any?)?
                val holder = viewHolder as AdapterDelegateViewBindingViewHolder<*, *>
                callback?.invoke(holder.item)
            }

            // Unlike type 0, null data fails on the cast instead of being skipped.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (data as (Any?) -> Any?).invoke((viewHolder as AdapterDelegateViewBindingViewHolder<*, *>).item)
            }

            else -> {
                val itemsAdapter = data as ItemsAdapter
                val holder = viewHolder as ItemsAdapter.ItemViewHolder
                // onItemClick is optional, so with no callback set the click does nothing.
                itemsAdapter.onItemClick?.invoke(itemsAdapter.items[holder.e()])
            }
        }
    }
}
