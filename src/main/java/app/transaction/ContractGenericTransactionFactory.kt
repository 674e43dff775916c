package app.transaction

import app.common.ext.bigIntegerToByteString
import app.common.ext.hexToBigInteger
import app.common.ext.hexToByteArray
import app.transaction3.ContractGenericBuilder
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import wallet.core.jni.proto.Ethereum.Transaction
import wallet.core.jni.proto.Ethereum.Transaction.ContractGeneric

/**
 * Wraps hex call data, plus an optional amount, into a generic contract-call transaction. The
 * resulting message is what the signing input later carries.
 */
class ContractGenericTransactionFactory : ContractGenericBuilder {

    override fun create(data: String, amount: String?): MessageLite {
        val transaction = Transaction.newBuilder()
        val contractGeneric = ContractGeneric.newBuilder()
        val decodedData = data.hexToByteArray()
        contractGeneric.setData(ByteString.copyFrom(decodedData))
        // A null amount leaves the field unset, so the call sends no value. A non-null amount is
        // parsed as hex.
        amount?.let { contractGeneric.amount = amount.hexToBigInteger().bigIntegerToByteString() }
        transaction.contractGeneric = contractGeneric.build()
        return transaction.build()
    }
}
