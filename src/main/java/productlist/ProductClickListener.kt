/*
 * A single click handler serves two kinds of target, chosen by identifier: 0 sends the adapter's
 * item at the holder's position to onItemClick, and any other value passes the holder's bound
 * ActivityCell to onItemRemoved.
 */
package productlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import activity.ActivityCell

import app.history.filter.SelectionListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ProductClickListener(private val targetObject: Any, private val holder: RecyclerView.ViewHolder, private val identifier: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (identifier) {
            0 -> {
                // These casts assume targetObject and holder match the identifier; a mismatch
                // throws ClassCastException when the view is clicked.
                val adapter = targetObject as ProductListAdapter
                val position = (holder as ProductListAdapter.ScrollListener).e()
                // The int from the holder's e() is used directly as an index into adapter.items.
                adapter.onItemClick(adapter.items[position])
            }

            else -> {
                val listener = targetObject as SelectionListener
                val adapterDelegate = holder as AdapterDelegateViewBindingViewHolder<*, *>
                listener.onItemRemoved(adapterDelegate.item as ActivityCell)
            }
        }
    }
}
