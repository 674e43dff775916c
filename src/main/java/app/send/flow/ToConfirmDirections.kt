/*
 * Supplies navigation directions for the toConfirm action, packing the confirmation data into a
 * Bundle under the "data" key.
 */
package app.send.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.send.confirm.SendConfirmationData
import java.io.Serializable

/**
 * Navigation Directions for the toConfirm action.
 *
 * @property data The [SendConfirmationData] passed under the "data" argument key.
 */
data class ToConfirmDirections(
    val data: SendConfirmationData,
) : NavDirections {
    override val actionId: Int
        get() = R.id.toConfirm

    /**
     * Builds a new Bundle on every read of arguments.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is made on the declared class, not the runtime instance, so Parcelable
            // wins whenever the class implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(SendConfirmationData::class.java)) {
                putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SendConfirmationData::class.java)) {
                putSerializable("data", data as Serializable)
            } else {
                // Reached only if the class implements neither interface, so every read of
                // arguments would throw.
                throw UnsupportedOperationException(SendConfirmationData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String = "ToConfirm(data=$data)"
}
