/*
 * Carries ReceiveRequestArguments to the receive screen via R.id.toReceive, stored under key args
 * in a Bundle built anew each time arguments is read.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments
import java.io.Serializable

data class ToReceive(
    val args: ReceiveRequestArguments,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toReceive

    override val arguments: Bundle
        get() = Bundle().apply {
            // An enum argument type lands in the Serializable branch, since every Java enum
            // implements Serializable.
            when {
                Parcelable::class.java.isAssignableFrom(ReceiveRequestArguments::class.java) -> putParcelable("args", args as Parcelable)

                Serializable::class.java.isAssignableFrom(ReceiveRequestArguments::class.java) -> putSerializable("args", args as Serializable)

                else -> throw UnsupportedOperationException("${ReceiveRequestArguments::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
