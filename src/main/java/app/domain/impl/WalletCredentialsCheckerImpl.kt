package app.domain.impl

import credentials.AddressType
import ext.addHexPrefix
import app.common.ext.addressFromMnemonic
import app.common.ext.addressFromPrivateKey
import usecase.WalletCredentialsChecker
import app.util4.AddressUtils
import wallets.WalletsRepository

class WalletCredentialsCheckerImpl(
    private val walletsRepository: WalletsRepository
) : WalletCredentialsChecker {

    /**
     * Returns false when the type cannot be checked or a matching wallet is marked deleted.
     */
    override fun isCredentialOwned(key: String, credsType: AddressType): Boolean {
        if (!credsType.isOwnershipCheckable()) return false

        val wallets = walletsRepository.getWallets()
        val normalizedKey = AddressUtils.normalizeCredentials(key)
        val walletAddressForKey = when (credsType) {
            AddressType.PRIVATE_KEY -> normalizedKey.addressFromPrivateKey()
            AddressType.MNEMONIC -> normalizedKey.addressFromMnemonic()
            else -> normalizedKey
        }.let {
            // Derived and stored addresses are compared after adding a hex prefix, so a missing 0x
            // on either side still matches.
            AddressUtils.toChecksumAddress(it)
        }

        // A deleted wallet never counts as owned.
        val searchedWallet = wallets.find { it.walletAddress.addHexPrefix() == walletAddressForKey.addHexPrefix() }?.let {
            if (it.isDeleted) return false
            else it
        }
        // For keys and mnemonics the answer comes from stored secrets for the derived address, not
        // from finding a wallet in the list.
        return when (credsType) {
            AddressType.PRIVATE_KEY -> walletsRepository.hasPrivateKey(address = walletAddressForKey)
            AddressType.MNEMONIC -> walletsRepository.hasMnemonic(address = walletAddressForKey)
            else -> return searchedWallet != null
        }
    }
}
