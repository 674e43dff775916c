/*
 * Describes a navigation action to R.id.toShowcase that carries a ShowcaseInfoMessage under the
 * key "message". The Bundle is rebuilt on each read, and identity depends on message alone.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import java.io.Serializable

class ShowcaseDirection(
    val message: ShowcaseInfoMessage
) : NavDirections {
    override val actionId = R.id.toShowcase

    /**
     * The storage form is picked from the ShowcaseInfoMessage class. If it implements neither
     * Parcelable nor Serializable, reading arguments throws and navigation cannot proceed.
     */
    override val arguments get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(ShowcaseInfoMessage::class.java)) {
            putParcelable("message", this@ShowcaseDirection.message as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShowcaseInfoMessage::class.java)) {
            putSerializable("message", this@ShowcaseDirection.message as Serializable)
        } else {
            throw UnsupportedOperationException(ShowcaseInfoMessage::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowcaseDirection) return false
        if (this.message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "ToShowcase(message=$message)"
    }
}
