/*
 * Navigation direction to the backup password entry screen, carrying an optional file URI as the
 * nullable fileUri string argument. Equality and hashing rest only on fileUri, so two directions
 * with the same URI are equal.
 */
package app.backup2

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToEnterBackupPasswordAction(
    val fileUri: String? = null
) : NavDirections {

    override val actionId: Int
        get() = R.id.toEnterBackupPasswordFragment

    override val arguments: Bundle
        get() {
            @Suppress("UnnecessaryLocalVariable")
            val result = Bundle()
            result.putString("fileUri", fileUri)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToEnterBackupPasswordAction ||
            fileUri != other.fileUri
        ) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null URI hashes to 0, matching equals, which treats two null URIs as equal.
        return fileUri?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ToEnterBackupPasswordFragment(fileUri=$fileUri)"
    }
}
