/*
 * Serializable title and subtitle pair; decoding fails if either field is missing.
 */
package io.lanrerex.android.data.scam_protection.api.response

import kotlinx.serialization.Serializable

@Serializable
data class TelviDorReason(
    val title: String,
    val subtitle: String,
)
