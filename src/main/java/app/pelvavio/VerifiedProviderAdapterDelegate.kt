/*
 * Setup block for the adapter delegate. It attaches a VerifiedProviderBinder to each view holder,
 * so every bind fills the row from that holder's current item.
 */
package app.pelvavio

import io.lanrerex.android.databinding.ItemVerifiedProviderBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object VerifiedProviderAdapterDelegate : (AdapterDelegateViewBindingViewHolder<VerifiedProviderItem, ItemVerifiedProviderBinding>) -> Unit {
    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<VerifiedProviderItem, ItemVerifiedProviderBinding>) {
        viewHolder.bind(VerifiedProviderBinder(viewHolder))
    }
}
