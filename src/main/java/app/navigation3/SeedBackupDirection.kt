/*
 * Describes a navigation action to R.id.toSeedBackup that carries one address string under the key
 * "address". equals, hashCode and toString depend only on that address.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class SeedBackupDirection(
    val address: String
) : NavDirections {
    override val actionId = R.id.toSeedBackup

    override val arguments get() = Bundle().apply {
        putString("address", this@SeedBackupDirection.address)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeedBackupDirection) return false
        if (this.address != other.address) return false
        return true
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "ToSeedBackup(address=$address)"
    }
}
