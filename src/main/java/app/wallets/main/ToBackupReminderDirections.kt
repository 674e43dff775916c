/*
 * Navigation directions for the toBackupReminder action that carry one wallet address. Each read
 * of arguments builds a new Bundle with the address under the key "address". Equality and hashing
 * use only the address, so two instances with the same address compare equal.
 */
package app.wallets.main

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToBackupReminderDirections(val address: String) : NavDirections {
    override val actionId: Int
        get() = R.id.toBackupReminder

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("address", address)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToBackupReminderDirections) return false
        val that = other
        if (address != that.address) return false
        return true
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "ToBackupReminder(address=$address)"
    }
}
