/*
 * Serializable request body that lists token strings to check, together with a domain and chain
 * id.
 */
package io.lanrerex.android.data.scam_protection.api.request

import kotlinx.serialization.Serializable

/**
 * The secondary constructor takes chainId before tokens, the reverse of the primary order.
 */
@Serializable
data class CheckTokensRequest(
    val tokens: List<String>,
    val domain: String,
    val chainId: Int,
) {
    // Always reports the app's own domain
    constructor(chainId: Int, tokens: List<String>) : this(tokens, "https://app.swap-dapp.example", chainId)
}
