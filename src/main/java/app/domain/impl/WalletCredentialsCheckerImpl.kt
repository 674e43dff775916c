/*
 * Decides whether an imported credential belongs to a wallet that is already stored. The key is
 * normalized, turned into a checksummed address (derived from a private key or mnemonic, or used
 * as is otherwise), and matched against the wallet list with hex prefixes added on both sides. A
 * matching deleted wallet ends the check with false.
 */
package app.domain.impl

import credentials.AddressType
import app.common.ext.addHexPrefix
import app.common.ext.addressFromMnemonic
import app.common.ext.addressFromPrivateKey
import usecase.WalletCredentialsChecker
import app.util4.AddressUtils
import wallets.WalletsRepository

class WalletCredentialsCheckerImpl(
    private val walletsRepository: WalletsRepository
) : WalletCredentialsChecker {

    override fun isCredentialOwned(key: String, credsType: AddressType): Boolean {
        if (!credsType.isOwnershipCheckable()) return false

        val wallets = walletsRepository.getWalletList()
        val normalizedKey = AddressUtils.normalizeCredentials(key)
        val walletAddressForKey = when (credsType) {
            AddressType.PRIVATE_KEY -> addressFromPrivateKey(normalizedKey)
            AddressType.MNEMONIC -> addressFromMnemonic(normalizedKey)
            else -> normalizedKey
        }.let {
            AddressUtils.toChecksumAddress(it)
        }

        // A deleted wallet never counts as owned.
        val searchedWallet = wallets.find { it.walletAddress.addHexPrefix() == walletAddressForKey.addHexPrefix() }?.let {
            if (it.isDeleted) return false
            else it
        }
        // For keys and mnemonics the repository decides, even if no listed wallet matched; other
        // types need only a live match.
        return when (credsType) {
            AddressType.PRIVATE_KEY -> walletsRepository.hasPrivateKey(walletAddressForKey)
            AddressType.MNEMONIC -> walletsRepository.hasMnemonic(walletAddressForKey)
            else -> return searchedWallet != null
        }
    }
}
