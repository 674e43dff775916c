/*
 * Describes a navigation action to R.id.toDerivation that carries a DerivationFragmentParams
 * value. Each read of arguments packs that value into a new Bundle under "params", as a Parcelable
 * or a Serializable depending on which interface the declared class implements. equals and
 * hashCode use params only.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragmentParams
import java.io.Serializable

class DerivationDirection(
    val params: DerivationFragmentParams
) : NavDirections {
    override val actionId = R.id.toDerivation

    /**
     * The branch is chosen by the class of DerivationFragmentParams, so the cast that follows
     * cannot fail for a non-null params. If neither interface applies, reading arguments throws
     * UnsupportedOperationException.
     */
    override val arguments get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(DerivationFragmentParams::class.java)) {
            putParcelable("params", this@DerivationDirection.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DerivationFragmentParams::class.java)) {
            putSerializable("params", this@DerivationDirection.params as Serializable)
        } else {
            throw UnsupportedOperationException(DerivationFragmentParams::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DerivationDirection) return false
        if (this.params != other.params) return false
        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "ToDerivation(params=$params)"
    }
}
