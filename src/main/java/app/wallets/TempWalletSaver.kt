/*
 * Stores a temporary wallet from a mnemonic, private key or plain address and returns its
 * checksummed Ethereum address. Earlier temporary data is cleared first. Any derived key is saved
 * under "temp_wallet" and then zeroed. A mnemonic is saved as well.
 */
package app.wallets

import app.address.SaveTempDataUseCase
import credentials.AddressType
import app.common.ext.addHexPrefix
import app.common.ext.ensureHexPrefix
import app.common.ext.hexToByteArray
import app.util4.AddressUtils
import wallets.WalletsRepository
import javax.inject.Inject
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet
import wallet.core.jni.PrivateKey

class TempWalletSaver @Inject constructor(
    val walletsRepository: WalletsRepository
) : SaveTempDataUseCase {

    override suspend fun resolveAddress(credentials: String, addressType: AddressType): String {
        // Clearing first keeps data from an earlier temporary wallet from mixing with the new one.
        walletsRepository.clearTemporaryWallet()
        val normalizedCredentials = AddressUtils.normalizeCredentials(credentials)
        val mnemonic = if (addressType == AddressType.MNEMONIC) normalizedCredentials else null
        val seed = walletsRepository.derivePrivateKey(normalizedCredentials, addressType)
        if (seed != null) {
            walletsRepository.savePrivateKey("temp_wallet", seed)
            // The key bytes are overwritten once saved, so this copy does not stay in memory.
            seed.fill(0)
        }
        if (mnemonic != null) walletsRepository.saveMnemonic("temp_wallet", mnemonic)
        // Any address type other than the three handled here fails with an error.
        val address = when (addressType) {
            AddressType.MNEMONIC -> {
                // The address is derived from the mnemonic with an empty passphrase.
                HDWallet(normalizedCredentials, "").getAddressForCoin(CoinType.ETHEREUM)
            }
            // A plain address is only trimmed and given a hex prefix.
            AddressType.ETHEREUM_ADDRESS -> normalizedCredentials.trim().ensureHexPrefix()
            AddressType.PRIVATE_KEY -> {
                val pk = PrivateKey(normalizedCredentials.addHexPrefix().hexToByteArray())
                CoinType.ETHEREUM.deriveAddress(pk)
            }
            else -> error("Can not get Ethereum address for a wallet.")
        }
        // Every branch goes through the same checksum conversion, so the result has a consistent
        // form whatever the input.
        return AddressUtils.toChecksumAddress(address)
    }

}
