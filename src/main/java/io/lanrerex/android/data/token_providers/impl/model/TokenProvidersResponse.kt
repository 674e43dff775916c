/*
 * Serializable name plus nullable logo, read from and written to the serialized key logoURI.
 */
package io.lanrerex.android.data.token_providers.impl.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TokenProvidersResponse(
    val name: String,
    @SerialName("logoURI") val logoUri: String?
)
