/*
 * Serializable lookup result: a list of domains, each with its protocol and a check URL.
 */
package io.lanrerex.android.data.address.api.model

import kotlinx.serialization.Serializable

@Serializable
data class EnsLookupResponse(val result: List<Domain>) {
    @Serializable
    class Domain(
        val protocol: String,
        val domain: String,
        val checkUrl: String
    )
}
