/*
 * Decodes, via kotlinx.serialization, a lookup result listing domains with their protocol, address
 * and an optional avatar.
 */
package io.lanrerex.android.data.address.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AvatarLookupResponse(val result: List<DomainWithAvatar>) {
    @Serializable
    class DomainWithAvatar(
        val protocol: String,
        val domain: String,
        val address: String,
        val avatar: String?
    )
}
