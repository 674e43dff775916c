package ui.delegates

import app.util4.RoundOutlineProvider
import io.lanrerex.android.core.ui.databinding.ItemTransferableTokenBinding
import xl.a_2

object TransferableTokenInitializer: (a_2<TransferableTokenItem, ItemTransferableTokenBinding>) -> Unit {
    override fun invoke(holder: a_2<TransferableTokenItem, ItemTransferableTokenBinding>) {
        holder.Z.tokenImage.apply {
            // Without clipToOutline, RoundOutlineProvider would not clip the token image.
            clipToOutline = true
            outlineProvider = RoundOutlineProvider()
        }
        // The binder reads the current item on every call, not a copy taken here.
        holder.w(TransferableTokenBinder(holder))
    }
}
