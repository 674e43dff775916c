/*
 * Navigation action for the bottom-actions dialog. Its arguments getter stores an optional
 * BottomActionParams under "params", choosing parcel or serial storage from the declared class.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes
import io.lanrerex.android.feature.bottom_actions.api.BottomActionParams
import java.io.Serializable

data class BottomActionsDialogAction(val params: BottomActionParams? = null) : NavDirections {
    override val actionId: Int = IdRes.toBottomActionsDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses the declared class, not the value, so a null params still becomes a
            // null "params" entry. If neither interface matches, nothing is written and no
            // exception is thrown.
            if (Parcelable::class.java.isAssignableFrom(BottomActionParams::class.java)) {
                result.putParcelable("params", this.params as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BottomActionParams::class.java)) {
                result.putSerializable("params", this.params as Serializable?)
            }
            return result
        }

    override fun toString(): String = "ToBottomActionsDialog(params=$params)"
}
