/*
 * Binds a network dot row by tinting the row's compound drawables with the item's network colour
 * and setting its text to the network name.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.content.res.ColorStateList
import androidx.core.widget.TextViewCompat
import io.lanrerex.android.core.ui.databinding.CellNetworkDotBinding

class NetworkDotBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<NetworkDotItem, CellNetworkDotBinding>,
) : Function1<List<*>, Unit> {
    override fun invoke(it: List<*>) {
        // networkColor is a colour resource id, resolved against the holder's context on each
        // bind, and the payload list is ignored.
        val color = holder.context.getColor(holder.item.networkColor)
        val binding = holder.binding

        TextViewCompat.setCompoundDrawableTintList(binding.root, ColorStateList.valueOf(color))
        binding.root.text = holder.item.networkName
    }
}
