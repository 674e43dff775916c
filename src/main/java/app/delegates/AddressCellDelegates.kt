package app.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.CellAddressFullBinding
import ui.cells.AddressFullInitializer
import ui.cells.AddressFullCell

/** The list delegates of the address cells. */
object AddressCellDelegates {

    /** An AddressFullCell row (AddressFullInitializer); a tap on a clickable row goes to [onClick]. */
    fun addressFullCellDelegate(onClick: (AddressFullCell) -> Unit) =
        adapterDelegateViewBinding<AddressFullCell, Any, CellAddressFullBinding>(
            { inflater, parent -> CellAddressFullBinding.inflate(inflater, parent, false) },
            block = AddressFullInitializer(onClick),
        )
}
