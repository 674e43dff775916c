/*
 * Serializable pairing of a type string with the address it describes.
 */
package io.lanrerex.android.data.address.api.model

import kotlinx.serialization.Serializable

@Serializable
class AddressTypeResponse(
    val type: String,
    val address: String
)
