/*
 * Binds a derivation-type row on every bind and ignores payloads. The checkbox is ticked only when
 * the bound item equals the type given to this binder, and the row shows the joined path and the
 * name.
 */
package hdwallet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import derivation.DerivationType
import io.lanrerex.android.databinding.ItemDerivationTypeBinding

internal class DerivationTypeBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<DerivationType, ItemDerivationTypeBinding>,
    private val derivationType: DerivationType
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.apply {
            checkbox.isChecked = derivationType == holder.item
            // Each path element is joined with "/", then every "f" anywhere in the result becomes
            // "n".
            path.text = holder.item.path.joinToString("/").replace(
                "f",
                "n",
            )
            titleType.text = holder.item.name
        }
    }
}
