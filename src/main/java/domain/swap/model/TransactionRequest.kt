/*
 * Bundles what a transaction needs: amount, destination wallet and token, gas fee, optional value,
 * chain, decimals and approval flag, plus an optional memo and deadline.
 */
package domain.swap.model

import io.lanrerex.android.data.blockchain.gas.GasFee
import java.math.BigDecimal
import java.math.BigInteger

class TransactionRequest(
    val amountBase: BigDecimal,
    val toWalletAddress: String,
    val toTokenAddress: String,
    val gasFee: GasFee,
    val value: BigInteger?,
    val chainId: Int,
    val decimals: Int,
    val approved: Boolean,
    val memo: String? = null,
    val deadline: Long? = null,
) {

    /**
     * The only mutable field; it starts null and can be set after construction.
     */
    var errorMessage: String? = null
}
