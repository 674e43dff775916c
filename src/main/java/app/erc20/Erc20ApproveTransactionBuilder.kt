/*
 * Wraps an ERC-20 approve call in a wallet-core Ethereum transaction message, with spender set to
 * tokenAddress and the amount as a byte string.
 */
package app.erc20

import app.common.ext.decimalStringToByteString
import java.math.BigInteger
import wallet.core.jni.proto.Ethereum

class Erc20ApproveTransactionBuilder {
    fun buildApproveTransaction(
        tokenAddress: String,
        amount: BigInteger
    ): Ethereum.Transaction {
        val transaction = Ethereum.Transaction
            .newBuilder()
            .apply {
                erc20Approve = Ethereum.Transaction.ERC20Approve
                    .newBuilder().apply {
                        // The amount is turned into its decimal string before the byte conversion.
                        setAmount(amount.toString().decimalStringToByteString())
                        spender = tokenAddress
                    }
                    .build()
            }
            .build()
        return transaction
    }
}
