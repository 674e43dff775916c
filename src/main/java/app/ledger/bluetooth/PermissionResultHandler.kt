/*
 * Reacts to a permission request result by sending the user to location settings when it is
 * refused.
 */
package app.ledger.bluetooth

import android.os.Build
import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment

class PermissionResultHandler(
    private val fragment: BluetoothCheckFragment
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        // A granted permission needs no action here.
        if (!isGranted) {
            // Below Android O a refusal is simply ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fragment.openLocationSettings()
            }
        }
    }
}
