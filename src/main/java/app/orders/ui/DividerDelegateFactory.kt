/*
 * Sets up each divider view holder by registering a DividerBinder as its bind callback, so the
 * binder runs every time a cell is bound.
 */
package app.orders.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.ItemDividerBinding

class DividerDelegateFactory : (AdapterDelegateViewBindingViewHolder<DividerCell, ItemDividerBinding>) -> Unit {

    override fun invoke(
        viewHolder: AdapterDelegateViewBindingViewHolder<DividerCell, ItemDividerBinding>
    ) {
        viewHolder.bind(
            DividerBinder(viewHolder)
        )
    }

    companion object {
        /**
         * The factory holds no state, so one shared instance serves every adapter.
         */
        val instance = DividerDelegateFactory()
    }
}
