/*
 * Wraps a NewDalraNoInfo as the single argument of the R.id.toDalraNo action, stored under key
 * info in a new Bundle on each read.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import java.io.Serializable

data class ToDalraNo(
    val info: NewDalraNoInfo,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toDalraNo

    override val arguments: Bundle
        get() = Bundle().apply {
            // The branch follows the declared class, so every instance takes the same path; a type
            // that is neither throws when arguments is read.
            when {
                Parcelable::class.java.isAssignableFrom(NewDalraNoInfo::class.java) -> putParcelable("info", info as Parcelable)

                Serializable::class.java.isAssignableFrom(NewDalraNoInfo::class.java) -> putSerializable("info", info as Serializable)

                else -> throw UnsupportedOperationException("${NewDalraNoInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
