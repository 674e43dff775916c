package io.lanrerex.android.data.scam_protection.api.request

import kotlinx.serialization.Serializable

/**
 * Serialized by kotlinx.serialization; the secondary constructor always fills classification, so
 * callers only supply data and url.
 */
@Serializable
data class ReportTxRequest(
    val classification: String,
    val data: TransactionData,
    val url: String
) {
    // Reports are always sent with the "approval_farming" classification
    constructor(data: TransactionData, url: String) : this("approval_farming", data, url)
}
