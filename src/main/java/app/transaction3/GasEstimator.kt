/*
 * Declares the contract for estimating a fee for a wallet on a network, with the result returned
 * as a string.
 */
package app.transaction3

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.model.exceptions.ApiException

interface GasEstimator {

    class Request(
        val network: NetworkConfig,
        val walletAddress: String,
        val gasFee: GasFee,
        val timestamp: Long
    )

    /**
     * Failures are declared as ApiException.
     */
    @Throws(ApiException::class)
    suspend fun estimateFee(
        request: Request
    ): String
}
