package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellMasterAddressBinding

// Inflates the binding through its static inflate method looked up by reflection.
internal object AddressBindingInflater : (LayoutInflater, ViewGroup) -> CellMasterAddressBinding {
    /**
     * Fails at runtime if the generated binding lacks inflate(LayoutInflater, ViewGroup, boolean).
     * The view is not attached to parent.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): CellMasterAddressBinding =
        CellMasterAddressBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType,
            )
            .invoke(null, inflater, parent, false) as CellMasterAddressBinding
}
