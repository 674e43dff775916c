/*
 * Sets up each derivation-type holder once: a listener that reports taps with the bound item, and
 * a binder that refreshes the row on every bind, checking each item against the type passed here.
 */
package hdwallet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import derivation.DerivationType
import io.lanrerex.android.databinding.ItemDerivationTypeBinding

class DerivationTypeDelegate(
    private val onClick: (DerivationType) -> Unit,
    private val derivationType: DerivationType,
) : (AdapterDelegateViewBindingViewHolder<DerivationType, ItemDerivationTypeBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<DerivationType, ItemDerivationTypeBinding>) {
        holder.itemView.setOnClickListener(DerivationTypeClickListener(holder, onClick))
        holder.bind(DerivationTypeBinder(holder, derivationType))
    }
}
