/*
 * Creates the fee cell's view binding through the binding's generated inflate method, which is
 * resolved at run time.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellTxFeeBinding

/**
 * The lookup repeats on every call. Passing false keeps the new view detached so that the caller
 * attaches it, and a missing method ends in NoSuchMethodException.
 */
internal object TxFeeBindingInflater :
    (@JvmSuppressWildcards LayoutInflater, @JvmSuppressWildcards ViewGroup) -> CellTxFeeBinding {
    // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) by reflection
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellTxFeeBinding =
        CellTxFeeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as CellTxFeeBinding
}
