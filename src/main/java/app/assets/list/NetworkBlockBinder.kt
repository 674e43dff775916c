/*
 * Binds a network row by handing its binding, item, payloads and the listener's binding options to
 * PelmeFenBlockBinder.
 */
package app.assets.list

import app.pelmefen.PelmeFenBlockBinder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemPelmeFenBlockBinding

class NetworkBlockBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<CategoryActionItem, ItemPelmeFenBlockBinding>,
    private val listener: NetworkBlockListener
) : (List<*>) -> Unit {
    /**
     * Payloads pass through unchanged, so a Flag from getChangePayload reaches
     * PelmeFenBlockBinder.
     */
    override fun invoke(payloads: List<*>) {
        // bindingOptions() is read again on every bind, so the next bind picks up any change in
        // the listener's options.
        PelmeFenBlockBinder.bind(holder.binding, holder.item, payloads, listener.bindingOptions())
    }
}
