package app.send2

import io.lanrerex.android.domain.send.api.model.AddressSendModel

/**
 * Turns what the user gave as a receiver (an address, a domain name, a contact) into the send
 * screen's receiver.
 */
interface AddressSendService {

    suspend fun resolveAddress(address: String, domain: String?): AddressSendModel

    suspend fun validateAddress(input: String): AddressSendModel?

    suspend fun findAddressById(contactId: Long, addressId: Long): AddressSendModel

    suspend fun findAddressByName(name: String): AddressSendModel?
}
