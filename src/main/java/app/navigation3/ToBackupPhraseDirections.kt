/*
 * Navigates to the backup-phrase destination for one address, which is passed under the key
 * "address".
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

class ToBackupPhraseDirections(
    val address: String,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toBackupPhrase

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("address", this.address)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToBackupPhraseDirections) return false
        if (address != other.address) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Since result starts at 0, the hash equals address.hashCode(). For example, an address
        // hashing to 7 gives 31 * 0 + 7 = 7.
        result = 31 * result + address.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToBackupPhrase(address=$address)"
    }
}
