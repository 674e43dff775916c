package bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Keeps the device's name alongside the device as given.
 */
public final class AdapterItem
{
   public final String name;
   public final BluetoothDevice account;

   public AdapterItem(final String name, final BluetoothDevice account) { this.name = name; this.account = account; }
}
