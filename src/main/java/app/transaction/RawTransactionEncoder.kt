/*
 * Turns a wallet-core signing input into a hex-encoded RLP transaction. The signer's hex output
 * becomes the data field, and the builder's mode picks the layout: enveloped inputs give a type-2
 * list with an empty access list, and other modes give a legacy list. An optional recoverable
 * signature adds v, r and s. Without one, the enveloped list ends at the access list and the
 * legacy list ends with chain id, 0, 0.
 */
package app.transaction

import app.common.ext.addHexPrefix
import app.common.ext.lowercaseHexToBytes
import app.common.ext.toUnsignedBigInteger
import app.composite.BigIntBytes
import app.composite.CompositeCollection
import app.composite.CompositeItem
import app.migrations.encodeRlpList
import app.migrations.toHexString
import app.transaction3.TransactionEncoder
import bits.BitOps
import crypto.signature.RecoverableSignature
import java.math.BigInteger
import wallet.core.jni.proto.Ethereum.SigningInput
import wallet.core.jni.proto.Ethereum.TransactionMode

class RawTransactionEncoder(
    private val signer: EthereumTxSigner,
) : TransactionEncoder {

    override fun encode(
        transaction: SigningInput.Builder,
        signature: RecoverableSignature?
    ): String {
        // signTransaction runs before the mode check, so both branches embed the same bytes as the
        // data field; the signature argument plays no part in producing them.
        val signedSerialized = signer.signTransaction(transaction).addHexPrefix().lowercaseHexToBytes()
        return if (transaction.txMode == TransactionMode.Enveloped) {
            // The value comes from the contract-call amount when that payload is set, and
            // otherwise from the plain transfer amount.
            val value = if (transaction.transaction.hasContractGeneric()) {
                transaction.transaction.contractGeneric.amount.toUnsignedBigInteger()
            } else {
                transaction.transaction.transfer.amount.toUnsignedBigInteger()
            }
            // The chain id bytes are read as an unsigned number and narrowed to Long, the form
            // that computeV below takes.
            val chainId = transaction.chainId.toUnsignedBigInteger().toLong()
            // Numbers go through BigIntBytes.Factory.fromBigInteger, while byte strings such as
            // the address and data use the raw constructor.
            val rlpItems = mutableListOf<CompositeItem>(
                BigIntBytes.Factory.fromBigInteger(chainId.toBigInteger()), // chain id
                BigIntBytes.Factory.fromBigInteger(transaction.nonce.toUnsignedBigInteger()), // nonce
                BigIntBytes.Factory.fromBigInteger(transaction.maxInclusionFeePerGas.toUnsignedBigInteger()), // priority fee
                BigIntBytes.Factory.fromBigInteger(transaction.maxFeePerGas.toUnsignedBigInteger()), // fee
                BigIntBytes.Factory.fromBigInteger(transaction.gasLimit.toUnsignedBigInteger()), // gas limit
                BigIntBytes(transaction.toAddress.addHexPrefix().lowercaseHexToBytes()), // to address
                BigIntBytes.Factory.fromBigInteger(value), // value
                BigIntBytes(signedSerialized), // data
                CompositeCollection() // access list
            )
            if (signature != null) {
                // add signature data
                rlpItems += BigIntBytes.Factory.fromBigInteger(
                    BigInteger.valueOf(signature.computeV(chainId, eip155 = false))
                )
                // Signum 1 reads r and s as unsigned magnitudes, so a leading byte of 0x80 yields
                // 128 rather than a negative number.
                rlpItems += BigIntBytes.Factory.fromBigInteger(BigInteger(1, signature.r))
                rlpItems += BigIntBytes.Factory.fromBigInteger(BigInteger(1, signature.s))
            }
            // Both forms put the type byte 2 ahead of the RLP list. The unsigned form prepends it
            // as a byte before hex-encoding, and the signed form prepends the text 0x02 to
            // unprefixed hex.
            if (signature == null) {
                (byteArrayOf(2.toByte()) + encodeRlpList(CompositeCollection(rlpItems))).toHexString()
            } else {
                "0x02" + encodeRlpList(CompositeCollection(rlpItems)).toHexString(withPrefix = false)
            }
        } else {
            val chainId = transaction.chainId.toUnsignedBigInteger().toLong()
            val value = if (transaction.transaction.hasContractGeneric()) {
                transaction.transaction.contractGeneric.amount.toUnsignedBigInteger()
            } else {
                transaction.transaction.transfer.amount.toUnsignedBigInteger()
            }
            val rlpItems = if (signature != null) {
                var v = chainId
                // Chain id 0 takes the signer's v as given (the device's v byte).
                if (v == 0L) {
                    v = signature.recoveryId.toLong()
                } else {
                    // For a non-zero chain id, v is built by BitOps.insertBits from the chain id
                    // and the EIP-155 v plus 27.
                    v = BitOps.insertBits(v, 2, signature.computeV(v, eip155 = true) + 27L, 8L)
                }
                listOf(
                    BigIntBytes.Factory.fromBigInteger(transaction.nonce.toUnsignedBigInteger()),
                    BigIntBytes.Factory.fromBigInteger(transaction.gasPrice.toUnsignedBigInteger()),
                    BigIntBytes.Factory.fromBigInteger(transaction.gasLimit.toUnsignedBigInteger()),
                    BigIntBytes(transaction.toAddress.addHexPrefix().lowercaseHexToBytes()),
                    BigIntBytes.Factory.fromBigInteger(value),
                    BigIntBytes(signedSerialized),
                    BigIntBytes.Factory.fromBigInteger(BigInteger.valueOf(v)),
                    BigIntBytes.Factory.fromBigInteger(BigInteger(1, signature.r)),
                    BigIntBytes.Factory.fromBigInteger(BigInteger(1, signature.s)),
                )
            } else {
                // With no signature the list ends with chain id, 0, 0, the EIP-155 shape of a
                // legacy transaction before signing.
                listOf(
                    BigIntBytes.Factory.fromBigInteger(transaction.nonce.toUnsignedBigInteger()),
                    BigIntBytes.Factory.fromBigInteger(transaction.gasPrice.toUnsignedBigInteger()),
                    BigIntBytes.Factory.fromBigInteger(transaction.gasLimit.toUnsignedBigInteger()),
                    BigIntBytes(transaction.toAddress.addHexPrefix().lowercaseHexToBytes()),
                    BigIntBytes.Factory.fromBigInteger(value),
                    BigIntBytes(signedSerialized),
                    BigIntBytes.Factory.fromBigInteger(BigInteger.valueOf(chainId)),
                    BigIntBytes.Factory.fromBigInteger(
                        BigInteger("0")
                    ),
                    BigIntBytes.Factory.fromBigInteger(
                        BigInteger("0")
                    ),
                )
            }
            // The legacy result is the bare RLP list, with no type byte in front.
            encodeRlpList(CompositeCollection(rlpItems)).toHexString()
        }
    }
}
