/*
 * The value is packed into a fresh Bundle on every read of arguments, as a Parcelable if its
 * declared class implements that interface, otherwise as a Serializable. equals, hashCode and
 * toString all depend only on args.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.gas.impl.txcost.SysaVikWithTxCostArguments
import java.io.Serializable

/**
 * Navigation action to R.id.toSysaVik that carries the whole argument object under the key
 * "args".
 */
class SysaVikDirection(
    val args: SysaVikWithTxCostArguments
) : NavDirections {
    override val actionId = R.id.toSysaVik

    /**
     * Parcelable is checked before Serializable, so a class that implements both is always written
     * with putParcelable.
     */
    override val arguments get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(SysaVikWithTxCostArguments::class.java)) {
            putParcelable("args", this@SysaVikDirection.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SysaVikWithTxCostArguments::class.java)) {
            putSerializable("args", this@SysaVikDirection.args as Serializable)
        } else {
            throw UnsupportedOperationException(SysaVikWithTxCostArguments::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * The args values are compared with their own equals, so two directions count as the same only
     * if their argument objects compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SysaVikDirection) return false
        if (this.args != other.args) return false
        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString(): String {
        return "ToSysaVik(args=$args)"
    }
}
