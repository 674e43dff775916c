/*
 * Injection entry point: HiltBluetoothCheckFragment casts its generated component to this type on
 * first attach.
 */
package app.ledger.bluetooth;

import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment;

public interface BluetoothCheckFragmentInjector {
    void injectBluetoothCheckFragment(BluetoothCheckFragment bluetoothCheckFragment);
}
