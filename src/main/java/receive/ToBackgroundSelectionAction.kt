/*
 * Describes a navigation step to the background-selection destination, carrying
 * GradientColorsArguments. The action id names the destination. Each read of arguments builds a
 * fresh Bundle that holds the args under the key "args". Equality, hash and string form depend
 * only on args, so two actions with equal args are treated as the same.
 */
package receive

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.receive.impl.color.GradientColorsArguments
import java.io.Serializable

class ToBackgroundSelectionAction(
    val args: GradientColorsArguments,
) : NavDirections {
    override val actionId: Int
        get() = R.id.toBackgroundSelection

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends on the declared argument class, not the instance. Parcelable is
            // chosen when both interfaces apply, and Serializable comes next. Any other class
            // throws on every read of arguments.
            if (Parcelable::class.java.isAssignableFrom(GradientColorsArguments::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GradientColorsArguments::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(
                    GradientColorsArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToBackgroundSelectionAction) return false
        if (args != other.args) return false
        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString(): String {
        return "ToBackgroundSelection(args=" + args + ")"
    }
}
