/*
 * Builds the transferable token row's binding by calling the binding class's static inflate method
 * through reflection.
 */
package ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemTransferableTokenBinding

object TransferableTokenInflater: (LayoutInflater, ViewGroup) -> ItemTransferableTokenBinding {
    /**
     * Passing false leaves the view unattached, because the adapter adds it to the parent itself.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemTransferableTokenBinding {
        // Resolved through the binding's static inflate method
        return ItemTransferableTokenBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemTransferableTokenBinding
    }
}
