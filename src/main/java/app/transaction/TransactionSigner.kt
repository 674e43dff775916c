/*
 * Produces a signed Ethereum transaction as a hex string in one of two ways. A Ledger device can
 * sign the encoding that was made with a null signature, or Wallet Core can sign with a private
 * key supplied by WalletsRepository.
 */
package app.transaction

import app.common.ext.addHexPrefix
import app.common.ext.bytesToHex
import app.common.ext.lowercaseHexToBytes
import app.transaction3.TransactionResultMarker
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlin.jvm.internal.Ref
import app.transaction3.TransactionEncoder
import crypto.signature.RecoverableSignature
import domain.LedgerController
import java.security.InvalidParameterException
import wallet.core.jni.proto.Ethereum
import wallets.WalletsRepository

class TransactionSigner constructor(
    val walletsRepository: WalletsRepository,
    private val signer: TransactionEncoder,
    private val ledgerController: LedgerController,
) : TransactionResultMarker {

    suspend fun signWithLedger(
        wallet: WalletData,
        builder: Ethereum.SigningInput.Builder
    ): String {
        val preCalculatedHash = builder
            .run { signer.encode(this, null) }
            .addHexPrefix()
        val ledgerParams = wallet.run {
            // derivationPath must be non-null, and ledgerAddress is checked by requireNotNull
            // below. Either value missing throws before the device is contacted.
            Pair(ledgerAddress, derivationPath!!)
        }

        val signedData = ledgerController.signTransaction(
            deviceId = requireNotNull(ledgerParams.first),
            derivationPath = ledgerParams.second,
            data = preCalculatedHash.lowercaseHexToBytes()
        )?.let { RecoverableSignature(it[64].toInt(), it.copyOfRange(0, 32), it.copyOfRange(32, 64)) }
            ?: throw InvalidParameterException()

        return signer.encode(builder, signature = signedData)
    }

    suspend fun signWithWalletCore(address: String, builder: Ethereum.SigningInput.Builder): String {
        val result = Ref.ObjectRef<ByteArray?>()
        walletsRepository.withPrivateKey(address, PrivateKeySigner(builder, result))
        // result stays null if withPrivateKey never runs the signer, and that case raises the
        // exception.
        return result.element.run {
            if (this == null)
                throw Exception("cant sign tx")
            else
                bytesToHex()
        }
    }
}
