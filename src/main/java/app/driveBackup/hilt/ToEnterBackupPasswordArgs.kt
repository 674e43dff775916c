/*
 * Navigation directions to the backup password entry screen, carrying an optional file URI and a
 * Drive flag.
 */
package app.driveBackup.hilt

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToEnterBackupPasswordArgs(
    val fileUri: String? = null,
    val isDrive: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.toEnterBackupPasswordFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("fileUri", fileUri)
            putBoolean("isDrive", isDrive)
        }

    override fun toString(): String =
        "ToEnterBackupPasswordFragment(fileUri=$fileUri, isDrive=$isDrive)"
}
