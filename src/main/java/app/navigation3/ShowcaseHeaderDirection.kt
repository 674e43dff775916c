/*
 * Describes a navigation action to R.id.toShowcaseHeader. It carries the same ShowcaseInfoMessage
 * type and "message" key as ShowcaseDirection but has a different action id.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import java.io.Serializable

class ShowcaseHeaderDirection(
    val message: ShowcaseInfoMessage
) : NavDirections {
    override val actionId = R.id.toShowcaseHeader

    /**
     * The Bundle layout matches ShowcaseDirection exactly, so a message is packed the same way
     * whichever of the two actions is used.
     */
    override val arguments get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(ShowcaseInfoMessage::class.java)) {
            putParcelable("message", this@ShowcaseHeaderDirection.message as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShowcaseInfoMessage::class.java)) {
            putSerializable("message", this@ShowcaseHeaderDirection.message as Serializable)
        } else {
            throw UnsupportedOperationException(ShowcaseInfoMessage::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the type check names this class, a ShowcaseDirection holding an equal message is
        // still not equal to this one.
        if (other !is ShowcaseHeaderDirection) return false
        if (this.message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "ToShowcaseHeader(message=$message)"
    }
}
