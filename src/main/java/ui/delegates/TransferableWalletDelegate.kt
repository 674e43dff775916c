package ui.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.getDimensionPx
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ItemTransferableWalletBinding

object TransferableWalletDelegate : (AdapterDelegateViewBindingViewHolder<*, ItemTransferableWalletBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, ItemTransferableWalletBinding>) {
        with(holder.binding) {
            icon.clipToOutline = true
            // Clipping to the outline, with a radius of space_8 in pixels, gives the icon rounded
            // corners.
            icon.outlineProvider = RoundedOutlineProvider(holder.context.getDimensionPx(R.dimen.space_8), true)
        }
        // Clicks are handled by ItemActionHandler bound to this holder.
        holder.bind(ItemActionHandler(holder))
    }
}
