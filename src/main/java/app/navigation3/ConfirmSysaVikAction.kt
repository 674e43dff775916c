/*
 * Navigation action for the toConfirmSysaVik destination, carrying a required
 * ConfirmSysaVikArguments. The arguments getter packs that object under the key "args" in a new
 * Bundle each time it is read.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes
import io.lanrerex.android.presentation.ui.confirmations.gas_selection.ConfirmSysaVikArguments
import java.io.Serializable

data class ConfirmSysaVikAction(val args: ConfirmSysaVikArguments) : NavDirections {
    override val actionId: Int = IdRes.toConfirmSysaVik

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parceling is preferred whenever the class allows it; serialization is tried only as
            // the second choice.
            if (Parcelable::class.java.isAssignableFrom(ConfirmSysaVikArguments::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConfirmSysaVikArguments::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                // With no storable form, the getter throws rather than returning a bundle that
                // lacks "args", so the destination never sees a missing argument.
                throw UnsupportedOperationException(ConfirmSysaVikArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ToConfirmSysaVik(args=$args)"
}
