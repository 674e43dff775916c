/*
 * Delivers ThreatsArguments to the scam threats screen via R.id.toScamThreats; the Bundle key is
 * arg_reasons, not the property name argReasons.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.scam_protection.api.ThreatsArguments
import java.io.Serializable

data class ToScamThreats(
    val argReasons: ThreatsArguments,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toScamThreats

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // The receiving side has to read arg_reasons with the getter that matches this
                // branch, getParcelable here or getSerializable below.
                Parcelable::class.java.isAssignableFrom(ThreatsArguments::class.java) -> putParcelable("arg_reasons", argReasons as Parcelable)

                Serializable::class.java.isAssignableFrom(ThreatsArguments::class.java) -> putSerializable("arg_reasons", argReasons as Serializable)

                else -> throw UnsupportedOperationException("${ThreatsArguments::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
