/*
 * Requests a zero-value send of the network's native token to the given wallet address. The gas
 * limit comes from the network's SEND estimate, and the caller's gas fee and deadline are passed
 * through to the send use case.
 */
package app.transaction

import app.network.NetworkConfig
import app.transaction3.TransactionRequester
import domain.swap.model.TransactionRequest
import io.lanrerex.android.data.model.exceptions.ApiException
import java.math.BigDecimal
import gas.GasEstimateTarget

class SendTransactionRequester(
    private val sendUseCase: SendRequestUseCase
) : TransactionRequester {

    @Throws(ApiException::class)
    override suspend fun request(params: TransactionRequester.RequestParams): String {
        val value = BigDecimal.ZERO
        val toAddress = params.toWalletAddress
        val network = params.network
        val chainId = network.chainId
        val gasLimit = NetworkConfig.estimateGasLimit(network, GasEstimateTarget.SEND).toBigInteger()
        val tokenAddress = network.nativeToken.address
        val request = TransactionRequest(
            value = value,
            toWalletAddress = toAddress,
            tokenAddress = tokenAddress,
            gasFee = params.gasFee,
            gasLimit = gasLimit,
            chainId = chainId,
            decimals = network.nativeToken.decimals,
            isNativeToken = true,
            deadline = params.deadline
        )
        // Returns whatever string the use case yields; an ApiException from it propagates, as the
        // annotation declares.
        return sendUseCase.sendTransaction(request)
    }
}
