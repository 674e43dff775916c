/*
 * Creates a CellSpaceBinding for an adapter delegate with attachToParent false, so the parent only
 * supplies layout params. The receiver is null because inflate is static, and a missing method
 * throws at runtime, not at compile time.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellSpaceBinding

class SpaceCellInflater: Function2<LayoutInflater, ViewGroup, CellSpaceBinding> {
    // The generated static inflate(LayoutInflater, ViewGroup, boolean) is looked up reflectively
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellSpaceBinding = CellSpaceBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, parent, false) as CellSpaceBinding
}
