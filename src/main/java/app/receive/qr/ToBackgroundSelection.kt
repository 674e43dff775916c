/*
 * Navigation direction to R.id.toBackgroundSelection that puts GradientColorsArguments under
 * "args", choosing Parcelable or Serializable storage at runtime.
 */
package app.receive.qr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.receive.impl.color.GradientColorsArguments
import java.io.Serializable

data class ToBackgroundSelection(
    val args: GradientColorsArguments
) : NavDirections {
    override val actionId: Int
        get() = R.id.toBackgroundSelection
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a type implementing both uses putParcelable;
            // implementing neither throws on every read of arguments, which also builds a new
            // Bundle each time.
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

}
