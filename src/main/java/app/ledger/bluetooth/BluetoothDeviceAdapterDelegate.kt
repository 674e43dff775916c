package app.ledger.bluetooth

import app.adapter.AdapterDelegateViewHolder
import app.ledger.bluetooth.model.AdapterItem
import app.swap2.PopupClickListener
import io.lanrerex.android.databinding.ItemBluetoothDeviceBinding
import io.lanrerex.android.presentation.ui.ledger.ConnectDeviceFunction

/**
 * Delegate to display an [AdapterItem] entry.
 */
class BluetoothDeviceAdapterDelegate(
    private val onItemClick: ConnectDeviceFunction
) : (AdapterDelegateViewHolder<AdapterItem, ItemBluetoothDeviceBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder<AdapterItem, ItemBluetoothDeviceBinding>) {
        // The click listener is set once per holder, not per bind. The holder is passed in so the
        // click resolves the item bound at click time.
        holder.itemView.setOnClickListener(PopupClickListener(1, onItemClick, holder))

        // Binding is registered after the listener so each bind only updates the text.
        holder.bind(bind = BluetoothDeviceBinder(holder))
    }
}
