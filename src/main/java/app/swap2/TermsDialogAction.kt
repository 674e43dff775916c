/*
 * Navigation direction to the agreement dialog carrying a TermsParams under "arg_terms". Each read
 * of arguments checks the TermsParams class at runtime and stores it as Parcelable, otherwise as
 * Serializable.
 */
package app.swap2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.terms.impl.TermsParams
import java.io.Serializable

data class TermsDialogAction(val terms: TermsParams) : NavDirections {

    override val actionId: Int get() = R.id.toAgreementDialog

    override val arguments: Bundle get() {
        return Bundle().apply {
            when {
                // Parcelable is checked first, so a type implementing both is stored as
                // Parcelable.
                Parcelable::class.java.isAssignableFrom(TermsParams::class.java) -> putParcelable(
                    "arg_terms",
                    terms as Parcelable
                )
                // If this check also fails, every read of arguments throws
                // UnsupportedOperationException.
                Serializable::class.java.isAssignableFrom(TermsParams::class.java) -> putSerializable(
                    "arg_terms",
                    terms as Serializable
                )
                else -> throw UnsupportedOperationException(
                    TermsParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }

    override fun toString(): String = "ToAgreementDialog(argTerms=$terms)"
}
