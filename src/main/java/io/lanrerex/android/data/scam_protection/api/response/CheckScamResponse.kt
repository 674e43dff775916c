/*
 * Serializable scam-check response: a result string plus its list of reasons.
 */
package io.lanrerex.android.data.scam_protection.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CheckScamResponse(
    val result: String,
    val reasons: List<TelviDorReason>,
)
