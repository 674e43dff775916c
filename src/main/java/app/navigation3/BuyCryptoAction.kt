/*
 * Navigation action for the buy-crypto destination. Each read of arguments builds a new Bundle
 * that holds the non-null BuyCryptoModel under "crypto".
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes
import io.lanrerex.android.brileria.model.BuyCryptoModel
import java.io.Serializable

data class BuyCryptoAction(val crypto: BuyCryptoModel) : NavDirections {
    override val actionId: Int = IdRes.toBuyCrypto

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a type that implements both interfaces is parceled
            // rather than serialized.
            if (Parcelable::class.java.isAssignableFrom(BuyCryptoModel::class.java)) {
                result.putParcelable("crypto", this.crypto as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BuyCryptoModel::class.java)) {
                result.putSerializable("crypto", this.crypto as Serializable)
            } else {
                // Enums implement Serializable and take the branch above. Only a type with neither
                // interface ends here, so reading arguments throws instead of yielding a bundle
                // without "crypto".
                throw UnsupportedOperationException(BuyCryptoModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ToBuyCrypto(crypto=$crypto)"
}
