/*
 * Describes the navigation to the token picker destination, carrying one AlroNixParams value under
 * the key "args". The class is public. The params are packed as Parcelable or Serializable
 * according to their declared class, and the getter throws if the class supports neither. Equality
 * is delegated entirely to the params.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.picker.tokens.AlroNixParams
import java.io.Serializable

class ToTokensPickerDirections(
    val args: AlroNixParams,
) : NavDirections {
    override val actionId: Int
        get() = R.id.toTokensPicker

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Only the class of AlroNixParams is tested, not the runtime instance, so the cast
            // below always matches the branch taken.
            if (Parcelable::class.java.isAssignableFrom(AlroNixParams::class.java)) {
                result.putParcelable("args", args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlroNixParams::class.java)) {
                result.putSerializable("args", args as Serializable)
            } else {
                throw UnsupportedOperationException(
                    AlroNixParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToTokensPickerDirections

        if (args != other.args) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is the params hash unchanged, consistent with equals, which compares only args.
        return args.hashCode()
    }

    override fun toString(): String = "ToTokensPicker(args=$args)"
}
