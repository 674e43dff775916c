package app.address

import credentials.AddressType

/**
 * Resolves an address string of the given type, suspending for the result.
 */
interface AddressResolver {
    suspend fun resolveAddress(credentials: String, addressType: AddressType): String
}
