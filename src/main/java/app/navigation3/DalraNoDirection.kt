package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import java.io.Serializable

/**
 * The constructor accepts only the Swap subtype, but the property is widened to
 * NewDalraNoInfo. Callers reading info therefore see the base type.
 */
class DalraNoDirection(
    info: NewDalraNoInfo.Swap
) : NavDirections {
    val info: NewDalraNoInfo = info

    /**
     * The action id is toDalraNo2, and toString uses the same name.
     */
    override val actionId = R.id.toDalraNo2

    override val arguments get() = Bundle().apply {
        // This checks the base class NewDalraNoInfo, not Swap. If only Swap were
        // Parcelable, this would fall through to the Serializable check or throw.
        if (Parcelable::class.java.isAssignableFrom(NewDalraNoInfo::class.java)) {
            putParcelable("info", this@DalraNoDirection.info as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewDalraNoInfo::class.java)) {
            putSerializable("info", this@DalraNoDirection.info as Serializable)
        } else {
            throw UnsupportedOperationException(NewDalraNoInfo::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DalraNoDirection) return false
        if (this.info != other.info) return false
        return true
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    override fun toString(): String {
        return "ToDalraNo2(info=$info)"
    }
}
