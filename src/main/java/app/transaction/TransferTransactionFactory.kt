/*
 * Builds the wallet-core transaction payload for a send. It is either a native transfer carrying
 * the amount and an optional memo as data, or an ERC-20 transfer carrying the recipient and the
 * amount.
 */
package app.transaction

import app.common.ext.addHexPrefix
import app.common.ext.bigIntegerToByteString
import app.common.ext.hexToByteArray
import app.transaction3.SendBuilder
import app.util4.isHexString
import com.google.protobuf.ByteString
import java.math.BigInteger
import wallet.core.jni.proto.Ethereum.Transaction
import wallet.core.jni.proto.Ethereum.Transaction.ERC20Transfer
import wallet.core.jni.proto.Ethereum.Transaction.Transfer

class TransferTransactionFactory : SendBuilder {

    override fun build(
        toAddress: String,
        amount: BigInteger,
        isNativeTransfer: Boolean,
        memo: String?
    ): Transaction {
        val transaction = Transaction.newBuilder()
        if (isNativeTransfer) {
            val nativeTransfer = Transfer.newBuilder()
            nativeTransfer.amount = bigIntegerToByteString(amount)
            memo?.let {
                val data = memo.addHexPrefix()
                // The memo is decoded as hex only when its prefixed form has even length and
                // passes isHexString. Otherwise its original text is stored as UTF-8, so "hello"
                // becomes 5 bytes.
                val dataBytes = if ((data.length % 2 == 0) && data.isHexString()) {
                    ByteString.copyFrom(data.hexToByteArray())
                } else {
                    ByteString.copyFrom(memo, Charsets.UTF_8)
                }
                nativeTransfer.data = dataBytes
            }
            transaction.transfer = nativeTransfer.build()
        } else {
            // The token branch names the recipient inside the payload and ignores memo.
            val tokenTransfer = ERC20Transfer.newBuilder()
            tokenTransfer.to = toAddress
            tokenTransfer.amount = bigIntegerToByteString(amount)
            transaction.erc20Transfer = tokenTransfer.build()
        }
        return transaction.build()
    }
}
