/*
 * Provides navigation directions to the submit screen, packing SendDalraNoParams into a Bundle
 * under the key params. Equality, hash and string form depend only on params, so actions with
 * equal params are interchangeable.
 */
package app.send.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoParams
import java.io.Serializable

class ToSubmitNavAction(
    val params: SendDalraNoParams
) : NavDirections {
    override val actionId: Int = R.id.toSubmit

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses the declared class, not the runtime value. Parcelable is preferred
            // when both interfaces apply, and a class with neither makes every read of arguments
            // throw.
            if (Parcelable::class.java.isAssignableFrom(SendDalraNoParams::class.java)) {
                result.putParcelable("params", params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SendDalraNoParams::class.java)) {
                result.putSerializable("params", params as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SendDalraNoParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToSubmitNavAction) return false
        if (this.params != other.params) return false
        return true
    }

    override fun hashCode(): Int {
        return this.params.hashCode()
    }

    override fun toString() = "ToSubmit(params=${this.params})"
}
