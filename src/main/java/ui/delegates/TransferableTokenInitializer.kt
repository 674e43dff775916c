/*
 * Runs once for each created holder. It makes the token image clip to a round outline, then
 * registers the binder that refreshes the row's data.
 */
package ui.delegates

import app.util4.RoundOutlineProvider
import io.lanrerex.android.core.ui.databinding.ItemTransferableTokenBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object TransferableTokenInitializer: (AdapterDelegateViewBindingViewHolder<TransferableTokenItem, ItemTransferableTokenBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<TransferableTokenItem, ItemTransferableTokenBinding>) {
        // clipToOutline is off by default, so setting the outline provider alone would not round
        // the image.
        holder.binding.tokenImage.apply {
            clipToOutline = true
            outlineProvider = RoundOutlineProvider()
        }
        holder.bind(TransferableTokenBinder(holder))
    }
}
