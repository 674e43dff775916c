package ui.cells

import android.view.View
import delegates.AdapterDelegateViewHolder
import io.lanrerex.android.cells.AddressCell

class AddressClickListener(
    private val holder: AdapterDelegateViewHolder<AddressCell, *>,
    private val addressCallback: (String) -> Unit,
) : View.OnClickListener {

    /**
     * Reads the item at click time, so a recycled holder reports its current address.
     */
    override fun onClick(view: View) {
        addressCallback(holder.item.address)
    }
}
