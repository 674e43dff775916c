/*
 * Decodes a response holding a single string field, digest.
 */
package io.lanrerex.android.data.remote.response.notification

import kotlinx.serialization.Serializable

@Serializable
data class WalletPushDigestResponse(
    val digest: String
)
