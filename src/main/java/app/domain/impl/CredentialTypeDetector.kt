/*
 * Classifies a pasted credential as an ENS name, mnemonic, private key, Ethereum address or
 * nothing, testing the normalized input against rules in a fixed order where the first match wins.
 */
package app.domain.impl

import credentials.AddressType
import app.common.ext.hexToByteArray
import settings2.CredentialsTypeUseCase
import app.util4.AddressUtils
import wallet.core.jni.Curve
import wallet.core.jni.Mnemonic
import wallet.core.jni.PrivateKey

class CredentialTypeDetector : CredentialsTypeUseCase {

    /**
     * Needs at least one dot, and allows hyphens only between characters: "my-name.eth" matches,
     * while "name" and "-name.eth" do not.
     */
    private val ensDomainRegex = Regex("^([A-Za-z0-9]+(-[A-Za-z0-9]+)*\\.)+[A-Za-z0-9]+$")

    private val hexKeyRegex = Regex("[^0-9a-fA-F]")

    override operator fun invoke(importCredentials: String): AddressType {
        val normalizedImportCredentials = AddressUtils.normalizeCredentials(importCredentials)
        return when {
            ensDomainRegex.matches(normalizedImportCredentials) ->
                AddressType.ENS
            Mnemonic.isValid(normalizedImportCredentials) ->
                AddressType.MNEMONIC
            // Pure hex input may be a private key or an address without its 0x prefix.
            !normalizedImportCredentials.contains(hexKeyRegex) -> {
                val privateKeyBytes = normalizedImportCredentials.hexToByteArray()
                val isValidPrivateKey = PrivateKey.isValid(privateKeyBytes, Curve.SECP256K1)

                when{
                    isValidPrivateKey -> AddressType.PRIVATE_KEY
                    // Reached when the bytes are no valid secp256k1 key; for example, 40 hex
                    // digits give only 20 bytes and are then checked as a 0x address.
                    AddressUtils.isValidEthereumAddress("0x$normalizedImportCredentials") -> AddressType.ETHEREUM_ADDRESS
                    else -> AddressType.NO_INFO
                }
            }
            else -> AddressType.NO_INFO
        }
    }
}
