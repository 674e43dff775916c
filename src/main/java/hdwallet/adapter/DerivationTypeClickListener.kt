/*
 * Forwards a row tap to the callback. It reads the holder's item at click time, so a recycled
 * holder reports the item it currently shows.
 */
package hdwallet.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import derivation.DerivationType
import io.lanrerex.android.databinding.ItemDerivationTypeBinding

internal class DerivationTypeClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<DerivationType, ItemDerivationTypeBinding>,
    private val onClick: (DerivationType) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onClick.invoke(holder.item)
    }
}
