/*
 * Creates a CellWalletBinding for an adapter delegate with attachToParent false, leaving the
 * RecyclerView to add the view. The receiver is null because inflate is static, and the method is
 * looked up again on every call.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellWalletBinding

class WalletCellInflater: Function2<LayoutInflater, ViewGroup, CellWalletBinding> {
    // The generated static inflate(LayoutInflater, ViewGroup, boolean) is looked up reflectively
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CellWalletBinding = CellWalletBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, parent, false) as CellWalletBinding
}
