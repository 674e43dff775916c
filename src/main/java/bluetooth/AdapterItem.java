package bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Keeps the address alongside the device as given.
 */
public final class AdapterItem
{
   public final String address;
   public final BluetoothDevice device;

   public AdapterItem(final String address, final BluetoothDevice device) { this.address = address; this.device = device; }
}
