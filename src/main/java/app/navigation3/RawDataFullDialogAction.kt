/*
 * Navigation action for the raw-data full dialog, carrying a required RawDataFullDialogParams. On
 * each read of arguments, a fresh Bundle receives the params under "params", parceled when
 * possible and otherwise serialized.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes
import io.lanrerex.android.feature.raw_data_full.api.RawDataFullDialogParams
import java.io.Serializable

data class RawDataFullDialogAction(val params: RawDataFullDialogParams) : NavDirections {
    override val actionId: Int = IdRes.toRawDataFullDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The order matters: a class that implements both interfaces is always parceled.
            if (Parcelable::class.java.isAssignableFrom(RawDataFullDialogParams::class.java)) {
                result.putParcelable("params", this.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RawDataFullDialogParams::class.java)) {
                result.putSerializable("params", this.params as Serializable)
            } else {
                // Enums are Serializable and never reach here. Any other class with neither
                // interface makes the arguments read throw.
                throw UnsupportedOperationException(RawDataFullDialogParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ToRawDataFullDialog(params=$params)"
}
