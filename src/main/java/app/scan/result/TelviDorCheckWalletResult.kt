/*
 * Holds one wallet-check warning: its type, display texts and analytics label.
 */
package app.scan.result

import warning.WarningType

data class TelviDorCheckWalletResult(
    val type: WarningType,
    val title: String,
    val description: String,
    val analyticType: String
)
