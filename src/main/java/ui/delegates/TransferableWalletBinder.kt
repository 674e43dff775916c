package ui.delegates

import app.common.ext.loadImageFromInfo
import app.common.ext.setImage
import io.lanrerex.android.core.ui.databinding.ItemTransferableWalletBinding
import xl.a_2

class TransferableWalletBinder(
    private val holder: a_2<TransferableWalletItem, ItemTransferableWalletBinding>
): (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.Z.apply {
            label.text = holder.x().name
            // Cover takes precedence over image; with neither, the drawable is cleared so no
            // earlier picture stays.
            holder.x().cover?.let { imageView.loadImageFromInfo(it) } ?: holder.x().image?.let { imageView.setImage(it) } ?: imageView.setImageDrawable(null)
        }
    }
}
