package app.wallets

import app.address.AddressResolver
import app.address.AddressType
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
) : AddressResolver {

    /**
     * Saves the credentials under "temp_wallet", then returns the checksummed address; types
     * without a derivation branch throw IllegalStateException.
     */
    override suspend fun resolveAddress(credentials: String, addressType: AddressType): String {
        // Prepared before any seed or mnemonic is derived or saved.
        walletsRepository.prepare()
        val normalizedCredentials = AddressUtils.normalizeCredentials(credentials)
        // Only a MNEMONIC credential is also stored as a mnemonic.
        val mnemonic = if (addressType == AddressType.MNEMONIC) normalizedCredentials else null
        val seed = walletsRepository.deriveSeed(normalizedCredentials, addressType)
        if (seed != null) {
            walletsRepository.saveSeed("temp_wallet", seed)
            // Zeroed right after saving so the seed bytes don't linger; saveSeed must not rely on
            // this array afterwards.
            seed.fill(0)
        }
        if (mnemonic != null) walletsRepository.saveMnemonic("temp_wallet", mnemonic)
        val address = when (addressType) {
            AddressType.MNEMONIC -> {
                HDWallet(normalizedCredentials, "").getAddressForCoin(CoinType.ETHEREUM)
            }
            // Only trimmed and hex-prefixed here; checksum formatting happens below.
            AddressType.FOUR_BYTE_ADDRESS -> ensureHexPrefix(normalizedCredentials.trim())
            AddressType.TWENTY_BYTE_ADDRESS -> error("Can not get Ethereum address for a wallet.")
            AddressType.THIRTY_TWO_BYTE_PK -> {
                // The key is hex-prefixed before decoding to bytes.
                val pk = PrivateKey(normalizedCredentials.addHexPrefix().hexToByteArray())
                CoinType.ETHEREUM.deriveAddress(pk)
            }
            AddressType.EIP55 -> error("Can not get Ethereum address for a wallet.")
            AddressType.SEED -> error("Can not get Ethereum address for a wallet.")
            AddressType.MDK -> error("Can not get Ethereum address for a wallet.")
            AddressType.ENS_NOT_SUPPORTED -> error("Can not get Ethereum address for a wallet.")
            AddressType.ENS -> error("Can not get Ethereum address for a wallet.")
            AddressType.FOURTY_ONE_BYTE -> error("Can not get Ethereum address for a wallet.")
        }
        return AddressUtils.toChecksumAddress(address)
    }

}
