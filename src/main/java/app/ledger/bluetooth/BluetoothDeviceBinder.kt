package app.ledger.bluetooth

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import bluetooth.AdapterItem
import io.lanrerex.android.databinding.ItemBluetoothDeviceBinding

/**
 * Binds the name of an [AdapterItem] to its bluetooth device row.
 */
class BluetoothDeviceBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<AdapterItem, ItemBluetoothDeviceBinding>
) : (List<Any?>) -> Unit {

    override fun invoke(items: List<Any?>) {
        // The payload list is ignored, so every bind, partial or full, rewrites the name.
        holder.binding.name.text = holder.item.name
    }
}
