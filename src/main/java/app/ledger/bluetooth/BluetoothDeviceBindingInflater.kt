/*
 * Inflates a Bluetooth device row by calling the binding's static inflate method through
 * reflection.
 */
package app.ledger.bluetooth

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemBluetoothDeviceBinding

object BluetoothDeviceBindingInflater :
    (LayoutInflater, ViewGroup) -> ItemBluetoothDeviceBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemBluetoothDeviceBinding {
        // The false flag leaves the new view detached. The list adds it to the parent itself.
        return ItemBluetoothDeviceBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, inflater, parent, false) as ItemBluetoothDeviceBinding
    }
}
