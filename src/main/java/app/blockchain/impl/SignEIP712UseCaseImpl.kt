/*
 * Produces an EIP-712 signature for typed-data JSON on behalf of a stored wallet. Software wallets
 * hash the typed data with EthereumAbi.encodeTyped and sign that digest directly. Ledger wallets
 * instead get the domain and message hashes from a bundled JavaScript hasher run through
 * JSEvaluateUseCase, then have the device sign them.
 */
package app.blockchain.impl

import app.common.ext.lowercaseHexToBytes
import domain.LedgerController
import app.transaction.WalletSigner
import java.security.InvalidParameterException
import org.json.JSONObject
import wallet.core.jni.EthereumAbi
import walletapi.JSEvaluateUseCase
import wallets.WalletsRepository

class SignEIP712UseCaseImpl(
    private val ethSigner: WalletSigner,
    private val walletsRepository: WalletsRepository,
    private val ledgerController: LedgerController,
    private val jsEvaluateUseCase: JSEvaluateUseCase,
) {
    suspend operator fun invoke(message: String, address: String): ByteArray {
        // No wallet stored for the address throws NullPointerException here.
        val walletData = walletsRepository.getWallet(address)!!

        if (!walletData.isLedger) {
            val digest = EthereumAbi.encodeTyped(message)
            return ethSigner.signDigest(address, digest)
        }

        // The typed data is passed as an escaped JS string literal
        val scriptFunction = "Object.hashMessageAndDomain(${JSONObject.quote(message)})"

        val hashes = JSONObject(jsEvaluateUseCase.invoke("eip712Hasher.js", scriptFunction))

        val messageHash = hashes.getString("message").lowercaseHexToBytes()
        val domainHash = hashes.getString("EIP712Domain").lowercaseHexToBytes()

        // The device gets the domain hash followed by the message hash; a null result becomes
        // InvalidParameterException.
        val result = ledgerController.signEip712(
            deviceId = walletData.ledgerAddress!!,
            derivationPath = walletData.derivationPath!!,
            data = domainHash + messageHash
        ) ?: throw InvalidParameterException()

        return result
    }
}
