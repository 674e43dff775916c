/*
 * Adapts picker tabs to pager pages, with the tab list diffed asynchronously. Each page holder
 * inflates the tab page layout. Binding a tab shows its item list when it has items, or a shimmer
 * placeholder when it is empty, and then hands the items to the holder's inner adapter.
 */
package app.picker.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.setItemsAndNotify
import app.picker.tabs.PickerState.PickerTab
import app.ui.adapter.AsyncListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.PayloadDiffCallback
import app.quabemex.TabPickerAdapter
import io.lanrerex.android.feature.picker.databinding.TabPickerBinding

abstract class TabAdapter<VH : TabAdapter.TabViewHolder> :
    AsyncListAdapter<PickerTab, VH>(PayloadDiffCallback()) {

    abstract class TabViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<PickerTab, TabPickerBinding>(
        TabPickerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) {
        /**
         * This runs while the holder is being constructed, before the property initializers that
         * follow it.
         */
        init {
            onInit()
        }

        val layoutManager = LinearLayoutManager(parent.context)

        /** Set-up of a page holder, before its first bind. */
        open fun onInit() = Unit

        /**
         * Final, so subclasses customize pages only through onInit.
         */
        final override fun bindItem(item: PickerTab) {
            super.bindItem(item)
            with(item) { binding.apply {
                with(recyclerView) {
                    // Zero items keep the list invisible but still laid out, while the shimmer
                    // shows. Three items show the list and remove the shimmer from layout.
                    visibility = if (items.isEmpty()) View.INVISIBLE else View.VISIBLE
                }
                shimmerView.apply {
                    visibility = when {
                        items.isEmpty() -> View.VISIBLE
                        else -> View.GONE
                    }
                }
                (this@TabViewHolder as TabPickerAdapter.TabPickerViewHolder).adapter.setItemsAndNotify(items)
            } }
        }
    }
}
