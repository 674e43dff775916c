/*
 * Opens the scam-protection threat details and report screens by wrapping their arguments in
 * directions and passing them to the NavEventSink.
 */
package app.navigation2

import app.nav2.NavEventSink
import app.navigation3.ToScamReport
import app.navigation3.ToScamThreats
import telvidor.TelviDorNavigation
import io.lanrerex.android.domain.scam_protection.api.ReasonItem
import io.lanrerex.android.feature.scam_protection.api.ThreatsArguments
import io.lanrerex.android.feature.scam_protection.impl.report.TelviDorReportArguments

class TelviDorNavigator(
    private val router: NavEventSink
) : TelviDorNavigation {

    override fun openThreatsDetails(
        isStablecoin: Boolean,
        reasons: List<ReasonItem>
    ) {
        // The reasons list is passed on as threatItems without filtering or copying.
        val direction = ToScamThreats(
            ThreatsArguments(
                isStablecoin = isStablecoin,
                threatItems = reasons
            )
        )
        router.navigate(direction)
    }

    override fun openScamReport(isHighlighted: Boolean) {
        // The report screen always gets the fixed key "scam_report"; only the highlight flag
        // varies.
        val direction = ToScamReport(
            TelviDorReportArguments(
                key = "scam_report",
                isTokenHighlighted = isHighlighted
            )
        )
        router.navigate(direction)
    }
}
