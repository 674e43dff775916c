/*
 * Serializable holder for a list of reports; the nested report type declares no properties of its
 * own.
 */
package io.lanrerex.android.data.address.impl.model

import kotlinx.serialization.Serializable

@Serializable
internal class ReportsResponse(
    val reports: List<Report>
) {
    @Serializable
    class Report
}
