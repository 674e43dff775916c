package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.cells.AddressCell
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

    /** The address cells' delegate: a tap on a cell hands its address to [onAddressClick]. */
    fun create(onAddressClick: (String) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<AddressCell, Any, CellMasterAddressBinding>(
            this,
            AddressCellPredicate(),
            block = MasterAddressDelegate(onAddressClick),
        )
}
