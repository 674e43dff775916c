/*
 * Describes the navigation to the import-wallet destination and carries the import mode as its
 * single argument. The arguments getter chooses Parcelable or Serializable packing from the mode's
 * declared class, and it throws if the class supports neither. Equality and hash depend only on
 * the mode.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.add_new_wallet.api.nav.ImportWalletMode
import java.io.Serializable

internal class ToImportWalletDirections(
    val mode: ImportWalletMode
) : NavDirections {
    override val actionId: Int
        get() = R.id.toImportWallet

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The class test is fixed per type, so either every call succeeds or every call
            // throws. An enum mode takes the Serializable branch.
            if (Parcelable::class.java.isAssignableFrom(ImportWalletMode::class.java)) {
                result.putParcelable("mode", mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ImportWalletMode::class.java)) {
                result.putSerializable("mode", mode as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ImportWalletMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToImportWalletDirections

        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash delegates to the mode alone, matching equals, which compares only the mode.
        return mode.hashCode()
    }

    override fun toString(): String = "ToImportWallet(mode=$mode)"
}
