/*
 * Turns the device picked in the companion-device chooser into a connection request on the view
 * model.
 */
package app.ledger.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.le.ScanResult
import android.companion.CompanionDeviceManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment

class DeviceSelectionResultCallback(
    private val fragment: BluetoothCheckFragment
) : ActivityResultCallback<ActivityResult> {

    @SuppressLint("MissingPermission")
    override fun onActivityResult(result: ActivityResult) {
        // The chosen device arrives as a BLE ScanResult extra. A cancelled chooser, with no data
        // or no extra, gives null.
        val scanResult =
            result?.data?.getParcelableExtra<ScanResult>(CompanionDeviceManager.EXTRA_DEVICE)
        // If there is no device, nothing happens. The name passed on may itself be null.
        scanResult?.device?.let { device ->
            fragment.viewModel.connectToDevice(name = device.name, deviceAddress = device.address)
        }
    }
}
