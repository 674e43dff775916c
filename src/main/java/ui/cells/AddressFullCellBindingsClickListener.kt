package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellAddressFullBinding

/** A tap on an address row hands its bound cell to the callback (AddressFullInitializer). */
internal class AddressFullCellBindingsClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<AddressFullCell, CellAddressFullBinding>,
    private val onClick: (AddressFullCell) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) = onClick(holder.item)
}
