/*
 * Passes TelviDorReportArguments to the scam report screen via R.id.toScamReport under key args,
 * in a new Bundle per read of arguments.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.feature.scam_protection.impl.report.TelviDorReportArguments
import java.io.Serializable

data class ToScamReport(
    val args: TelviDorReportArguments,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toScamReport

    override val arguments: Bundle
        get() = Bundle().apply {
            // Only the declared class is tested, so an instance of a Parcelable subclass still
            // goes in as Serializable if TelviDorReportArguments itself is not Parcelable.
            when {
                Parcelable::class.java.isAssignableFrom(TelviDorReportArguments::class.java) -> putParcelable("args", args as Parcelable)

                Serializable::class.java.isAssignableFrom(TelviDorReportArguments::class.java) -> putSerializable("args", args as Serializable)

                else -> throw UnsupportedOperationException("${TelviDorReportArguments::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
