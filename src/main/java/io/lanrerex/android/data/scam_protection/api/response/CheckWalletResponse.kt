/*
 * Serializable wallet-check response whose result, title, subtitle and analyticType are all
 * required strings.
 */
package io.lanrerex.android.data.scam_protection.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CheckWalletResponse(
    val result: String,
    val title: String,
    val subtitle: String,
    val analyticType: String,
)
