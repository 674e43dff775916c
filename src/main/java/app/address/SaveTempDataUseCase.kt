package app.address

import credentials.AddressType

/**
 * Saves the credentials of the given type as the temporary wallet and returns its address.
 */
interface SaveTempDataUseCase {
    suspend fun resolveAddress(credentials: String, addressType: AddressType): String
}
