/*
 * Describes a navigation action to R.id.toSlippageOptions that carries a SlippageOptionsArguments
 * value under "args". Each read of arguments packs it as a Parcelable or Serializable based on its
 * declared class, and equals and hashCode depend only on args.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.swap.impl.settings.SlippageOptionsArguments
import java.io.Serializable

class SlippageOptionsDirection(
    val args: SlippageOptionsArguments
) : NavDirections {
    override val actionId = R.id.toSlippageOptions

    /**
     * The interface check runs on the class, not the instance, so the same branch is taken every
     * time. An unsupported class makes arguments throw UnsupportedOperationException instead of
     * returning a Bundle.
     */
    override val arguments get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(SlippageOptionsArguments::class.java)) {
            putParcelable("args", this@SlippageOptionsDirection.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SlippageOptionsArguments::class.java)) {
            putSerializable("args", this@SlippageOptionsDirection.args as Serializable)
        } else {
            throw UnsupportedOperationException(SlippageOptionsArguments::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlippageOptionsDirection) return false
        if (this.args != other.args) return false
        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString(): String {
        return "ToSlippageOptions(args=$args)"
    }
}
