/*
 * Passes a tapped row's address to a callback. It reads the holder's current item at click time,
 * so a recycled holder reports the address it now shows.
 */
package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.cells.AddressCell

class AddressClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<AddressCell, *>,
    private val addressCallback: (String) -> Unit,
) : View.OnClickListener {

    override fun onClick(view: View) {
        addressCallback(holder.item.address)
    }
}
