/*
 * Navigation action for the toProceedEns destination, holding one required EnsProceedParams. The
 * arguments getter builds a new Bundle on every read and stores the params under the key "args".
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes
import io.lanrerex.android.addressbook.create.EnsProceedParams
import java.io.Serializable

data class ProceedEnsAction(val args: EnsProceedParams) : NavDirections {
    override val actionId: Int = IdRes.toProceedEns

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Checked against the declared class, so all instances take the same branch. Parceling
            // is preferred over serialization.
            if (Parcelable::class.java.isAssignableFrom(EnsProceedParams::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EnsProceedParams::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                // Only a class with neither interface reaches here, and the arguments read throws.
                throw UnsupportedOperationException(EnsProceedParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ToProceedEns(args=$args)"
}
