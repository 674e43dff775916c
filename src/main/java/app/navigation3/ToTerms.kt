/*
 * Navigation directions to the terms action, carrying TermsParams under the key "arg_terms".
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.terms.impl.TermsParams
import java.io.Serializable

data class ToTerms(val argTerms: TermsParams) : NavDirections {
    override val actionId: Int get() = R.id.toTerms

    override val arguments: Bundle get() =
        Bundle().apply {
            // Parcelable is checked first, then Serializable. A TermsParams that is neither makes
            // every read of arguments throw UnsupportedOperationException.
            when {
                Parcelable::class.java.isAssignableFrom(TermsParams::class.java) ->
                    putParcelable("arg_terms", argTerms as Parcelable)
                Serializable::class.java.isAssignableFrom(TermsParams::class.java) ->
                    putSerializable("arg_terms", argTerms as Serializable)
                else -> throw UnsupportedOperationException(TermsParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
