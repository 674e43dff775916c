package usecase

import credentials.AddressType

/** Whether the app already holds a wallet for the given credentials (an address, a key or a phrase). */
interface WalletCredentialsChecker {
    fun isCredentialOwned(key: String, credsType: AddressType): Boolean
}
