/*
 * Serializable pair of strings, an address and a signature, sent together.
 */
package io.lanrerex.android.data.settings.impl.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SignMessageRequest(
    val address: String,
    val signature: String
)
