/*
 * Provides navigation directions to the unsigned QR bottom sheet, packing
 * SignDataQrCodeScreenArguments into a Bundle under the key data. Equality, hash and string form
 * depend only on data.
 */
package app.send.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.ralvavik.impl.sign.SignDataQrCodeScreenArguments
import java.io.Serializable

class ToUnsignedQrNavAction(
    val data: SignDataQrCodeScreenArguments
) : NavDirections {
    override val actionId: Int = R.id.toUnsignedQrBottomSheet

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is decided by the declared argument class, so it is the same for every
            // instance. Parcelable takes priority over Serializable, and if neither applies, each
            // read of arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SignDataQrCodeScreenArguments::class.java)) {
                result.putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SignDataQrCodeScreenArguments::class.java)) {
                result.putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SignDataQrCodeScreenArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToUnsignedQrNavAction) return false
        if (this.data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return this.data.hashCode()
    }

    override fun toString() = "ToUnsignedQrBottomSheet(data=${this.data})"
}
