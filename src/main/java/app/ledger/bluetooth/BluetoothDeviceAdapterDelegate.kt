/*
 * Wires each Bluetooth device row: clicks start a connection and binding fills in the name.
 */
package app.ledger.bluetooth

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import bluetooth.AdapterItem
import io.lanrerex.android.databinding.ItemBluetoothDeviceBinding
import io.lanrerex.android.presentation.ui.ledger.ConnectDeviceFunction

/**
 * Delegate to display an [AdapterItem] entry.
 */
class BluetoothDeviceAdapterDelegate(
    private val onItemClick: ConnectDeviceFunction
) : (AdapterDelegateViewBindingViewHolder<AdapterItem, ItemBluetoothDeviceBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<AdapterItem, ItemBluetoothDeviceBinding>) {
        // holder.item is read when the click happens, not when the listener is set. A recycled row
        // therefore connects to the item currently bound to it, passing its name and account
        // address.
        holder.itemView.setOnClickListener { onItemClick(holder.item.name, holder.item.account.address) }

        // The binder runs on every bind of this holder.
        holder.bind(BluetoothDeviceBinder(holder))
    }
}
