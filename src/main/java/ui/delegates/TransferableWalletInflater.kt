/*
 * Builds the transferable wallet row's binding by calling the binding class's static inflate
 * method through reflection.
 */
package ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemTransferableWalletBinding

object TransferableWalletInflater: (LayoutInflater, ViewGroup) -> ItemTransferableWalletBinding {
    /**
     * Passing false leaves the view unattached, because the adapter adds it to the parent itself.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemTransferableWalletBinding {
        // Resolved through the binding's static inflate method
        return ItemTransferableWalletBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemTransferableWalletBinding
    }
}
