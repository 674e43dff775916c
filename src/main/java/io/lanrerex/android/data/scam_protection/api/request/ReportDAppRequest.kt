/*
 * Serializable request body that pairs a URL with a classification string.
 */
package io.lanrerex.android.data.scam_protection.api.request

import kotlinx.serialization.Serializable

@Serializable
data class ReportDAppRequest(
    val url: String,
    val classification: String,
)
