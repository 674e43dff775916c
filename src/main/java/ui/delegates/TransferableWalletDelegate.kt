/*
 * Sets up a transferable wallet row once per holder: it rounds the icon's corners using space_8 as
 * the radius dimension, then registers the binder that runs on each bind.
 */
package ui.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.getDimension2
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ItemTransferableWalletBinding

object TransferableWalletDelegate : (AdapterDelegateViewBindingViewHolder<TransferableWalletItem, ItemTransferableWalletBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<TransferableWalletItem, ItemTransferableWalletBinding>) {
        with(holder.binding) {
            // Without clipToOutline the outline only shapes shadows, and the icon's image keeps
            // square corners.
            icon.clipToOutline = true
            icon.outlineProvider = RoundedOutlineProvider(holder.context.getDimension2(R.dimen.space_8), true)
        }
        // The binder fills the name and the cover or image of each bound item.
        holder.bind(TransferableWalletBinder(holder))
    }
}
