/*
 * Wraps SpeedUpOrCancelSysaVikArguments as the args entry for the R.id.toTxChangeSysaVik action,
 * picking Parcelable or Serializable storage by the declared argument class.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.gas.impl.txchange.SpeedUpOrCancelSysaVikArguments
import java.io.Serializable

data class ToTxChangeSysaVik(
    val args: SpeedUpOrCancelSysaVikArguments,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toTxChangeSysaVik

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable wins when the type implements both, so a type that is only Serializable,
            // such as an enum, reaches the second branch.
            when {
                Parcelable::class.java.isAssignableFrom(SpeedUpOrCancelSysaVikArguments::class.java) -> putParcelable("args", args as Parcelable)

                Serializable::class.java.isAssignableFrom(SpeedUpOrCancelSysaVikArguments::class.java) -> putSerializable("args", args as Serializable)

                else -> throw UnsupportedOperationException("${SpeedUpOrCancelSysaVikArguments::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
