package hdwallet.adapter

import delegationdsl.AdapterDelegateViewHolder
import derivation.DerivationType
import io.lanrerex.android.databinding.ItemDerivationTypeBinding

/**
 * Every cell compares itself against the same derivationType to decide its checkmark.
 */
class DerivationTypeDelegate(
    private val onClick: (DerivationType) -> Unit,
    private val derivationType: DerivationType,
) : (AdapterDelegateViewHolder<DerivationType, ItemDerivationTypeBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder<DerivationType, ItemDerivationTypeBinding>) {
        // The listener is set once per holder and reads the current item when clicked.
        holder.itemView.setOnClickListener(DerivationTypeClickListener(holder, onClick))
        holder.bind(DerivationTypeBinder(holder, derivationType))
    }
}
