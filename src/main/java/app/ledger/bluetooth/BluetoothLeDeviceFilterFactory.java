/*
 * Creates a fresh, unconfigured Bluetooth LE device filter builder for callers to configure.
 */
package app.ledger.bluetooth;

import android.companion.BluetoothLeDeviceFilter;

public final class BluetoothLeDeviceFilterFactory {
    public static BluetoothLeDeviceFilter.Builder newBuilder() {
        return new BluetoothLeDeviceFilter.Builder();
    }
}
