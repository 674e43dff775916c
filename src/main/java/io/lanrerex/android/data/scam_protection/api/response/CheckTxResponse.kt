/*
 * Serializable transaction-check response: result, reasons and a simulation that may be null.
 */
package io.lanrerex.android.data.scam_protection.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CheckTxResponse(
    val result: String,
    val reasons: List<TelviDorReason>,
    val simulation: Simulation?,
)
