/*
 * Describes a navigation action to R.id.toSend with optional SendFragmentParams stored under
 * "send_args". The no-argument constructor makes a direction with null params, and equals and
 * hashCode treat null as a valid value.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.send.main.SendFragmentParams
import java.io.Serializable

class SendDirection(val sendArgs: SendFragmentParams?) : NavDirections {
    /**
     * Passes null, so arguments still holds the "send_args" key, but with a null value.
     */
    constructor() : this(null)

    override val actionId = R.id.toSend

    /**
     * The casts go to nullable types, so a null sendArgs is written as a null entry. Unlike the
     * other directions, there is no else branch, so if neither interface matched, the Bundle would
     * come back empty instead of throwing.
     */
    override val arguments get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(SendFragmentParams::class.java)) {
            putParcelable("send_args", this@SendDirection.sendArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SendFragmentParams::class.java)) {
            putSerializable("send_args", this@SendDirection.sendArgs as Serializable?)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendDirection) return false
        if (this.sendArgs != other.sendArgs) return false
        return true
    }

    override fun hashCode(): Int {
        return sendArgs?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ToSend(sendArgs=$sendArgs)"
    }
}
