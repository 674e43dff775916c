/*
 * Shows a wallet's name and picture on each bind.
 */
package ui.delegates

import app.common.ext.loadImageFromInfo
import app.common.ext.setImage
import io.lanrerex.android.core.ui.databinding.ItemTransferableWalletBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class TransferableWalletBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<TransferableWalletItem, ItemTransferableWalletBinding>
): (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.apply {
            label.text = holder.item.name
            // The elvis chain tries the cover first, then the image, then clears the icon. A later
            // step runs only when the earlier let yields null; for example, a null cover with an
            // image set loads the image.
            holder.item.cover?.let { icon.loadImageFromInfo(it) } ?: holder.item.image?.let { icon.setImage(it) } ?: icon.setImageDrawable(null)
        }
    }
}
