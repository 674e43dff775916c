package usecase

import keys.WalletKeyType

/** Whether an address is restricted (screened out) for a wallet of the given kind. */
interface RestrictedAddressUseCase {
    suspend fun isRestrictedAddress(address: String, type: WalletKeyType): Boolean
}
