/*
 * Serializable transaction parameters: only data is required, and every other string field
 * defaults to null.
 */
package io.lanrerex.android.data.scam_protection.api.request

import kotlinx.serialization.Serializable

/**
 * Whether the null defaults appear in the JSON depends on the Json instance's encodeDefaults and
 * explicitNulls settings.
 */
@Serializable
data class ParamsItem(
    val data: String,
    val gas: String? = null,
    val from: String? = null,
    val to: String? = null,
    val value: String? = null,
    val gasPrice: String? = null,
    val maxFeePerGas: String? = null,
    val maxPriorityFeePerGas: String? = null,
)
