/*
 * Sets up each new order fill view holder. It wires a click listener on the filled text, gives the
 * root a ripple background, and registers OrderFillBinder so that it runs on every bind. The
 * listener and the binder share the same blurProvider.
 */
package app.orders.ui

import addressbook.adapters.DelegateClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.migrations.applyRippleBackground
import io.lanrerex.android.core.ui.databinding.CellOrderFillBinding

class OrderFillDelegate(
    private val blurProvider: BlurProvider
) : (AdapterDelegateViewBindingViewHolder<OrderFillItem, CellOrderFillBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<OrderFillItem, CellOrderFillBinding>) {
        val binding = holder.binding

        binding.filledText.setOnClickListener(
            DelegateClickListener(1, blurProvider, holder)
        )

        binding.root.applyRippleBackground()

        // Set bindings
        holder.bind(OrderFillBinder(holder, blurProvider))
    }

}
