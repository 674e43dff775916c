/*
 * Sets up a network row holder. Root clicks go to the listener through DelegateClickListener3, and
 * the root gets the ripple background. NetworkBlockBinder is then registered with the same
 * listener, which also supplies its binding options.
 */
package app.assets.list

import addressbook.adapters.DelegateClickListener3
import app.migrations.applyRippleBackground
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemPelmeFenBlockBinding

class NetworkBlockDelegate(
    private val listener: NetworkBlockListener
) : (AdapterDelegateViewBindingViewHolder<CategoryActionItem, ItemPelmeFenBlockBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CategoryActionItem, ItemPelmeFenBlockBinding>) {
        val binding = holder.binding
        // The click listener is set once here and not in the binder, so rebinding keeps it.
        binding.root.setOnClickListener(DelegateClickListener3(listener, holder, 2))
        binding.root.applyRippleBackground()
        holder.bind(NetworkBlockBinder(holder, listener))
    }
}
