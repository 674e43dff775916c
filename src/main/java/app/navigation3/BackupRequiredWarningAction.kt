/*
 * Describes a navigation to the destination bound to toBackupRequiredWarning, and passes the
 * single address string in the arguments bundle under the key "address".
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes

data class BackupRequiredWarningAction(val address: String) : NavDirections {
    override val actionId: Int = IdRes.toBackupRequiredWarning

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("address", this.address)
            return result
        }

    override fun toString(): String = "ToBackupRequiredWarning(address=$address)"
}
