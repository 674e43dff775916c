/*
 * Handles the result of the system prompt that asks to turn Bluetooth on.
 */
package app.ledger.bluetooth

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import io.lanrerex.android.presentation.ui.ledger.model.BluetoothCheckScreenState
import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment

class BluetoothEnableResultCallback(
    private val fragment: BluetoothCheckFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK counts as enabled. A cancel or any other code moves the screen to the
        // BluetoothDisabled state instead of scanning.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.startScan()
        } else {
            fragment.viewModel.setState(BluetoothCheckScreenState.BluetoothDisabled)
        }
    }
}
