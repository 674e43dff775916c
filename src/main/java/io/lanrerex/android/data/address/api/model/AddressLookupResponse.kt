/*
 * Models a serialized lookup result: a list of addresses, each with its protocol, address text and
 * check URL.
 */
package io.lanrerex.android.data.address.api.model

import kotlinx.serialization.Serializable

@Serializable
class AddressLookupResponse(
    val result: List<Address>
) {
    @Serializable
    class Address(
        val protocol: String,
        val address: String,
        val checkUrl: String
    )
}
