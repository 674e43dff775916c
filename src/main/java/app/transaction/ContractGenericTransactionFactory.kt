/*
 * Builds a wallet-core Ethereum transaction whose payload is a generic contract call. The hex call
 * data is decoded to raw bytes, and the hex amount, when one is given, becomes the call's value.
 */
package app.transaction

import app.common.ext.bigIntegerToByteString
import app.common.ext.hexToBigInteger
import app.common.ext.hexToByteArray
import com.google.protobuf.ByteString
import wallet.core.jni.proto.Ethereum.Transaction
import wallet.core.jni.proto.Ethereum.Transaction.ContractGeneric

class ContractGenericTransactionFactory {

    fun create(data: String, amount: String?): Transaction {
        val transaction = Transaction.newBuilder()
        val contractGeneric = ContractGeneric.newBuilder()
        val decodedData = data.hexToByteArray()
        contractGeneric.setData(ByteString.copyFrom(decodedData))
        // A null amount leaves the amount field unset on the contract call.
        amount?.let { contractGeneric.amount = bigIntegerToByteString(amount.hexToBigInteger()) }
        transaction.contractGeneric = contractGeneric.build()
        return transaction.build()
    }
}
