/*
 * Estimates a transaction's gas limit by sending an EstimateGasRequest through the Web3 client. It
 * uses the given quantity tag, or the network's own tag when none is given, and parses the
 * returned hex text into a BigInteger. One path logs failures and turns them into null, while the
 * other lets them reach the caller.
 */
package app.gas3

import app.common.ext.addHexPrefix
import app.transaction2.EstimateGasLimitUseCase
import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.web3.api.model.EthTxItem
import java.math.BigInteger
import app.log2.AppLogger
import app.network.NetworkConfig
import app.web3.api.EstimateGasRequest
import web3.Web3Api

internal class EstimateGasLimitUseCaseImpl(
    val web3Client: Web3Api,
) : EstimateGasLimitUseCase {

    override suspend fun getGasLimit(
        txItem: EthTxItem,
        networkConfig: NetworkConfig,
        quantityTag: QuantityTag?
    ): BigInteger? {
        // A null result here can mean either that the request failed or that the client returned
        // nothing.
        return getRawGasLimit(txItem, networkConfig, quantityTag)?.addHexPrefix()?.toBigInteger(16)
    }

    override suspend fun getGasLimitOrFail(
        txItem: EthTxItem,
        networkConfig: NetworkConfig,
        quantityTag: QuantityTag?
    ): BigInteger? {
        // Unlike getGasLimit, exceptions from the request propagate, so null only means the client
        // returned no result.
        return web3Client.signTransaction(
            network = networkConfig,
            EstimateGasRequest(txItem, quantityTag ?: networkConfig.quantityTag),
            null,
        )
            ?.addHexPrefix()
            ?.toBigInteger(16)
    }

    suspend fun getRawGasLimit(
        txItem: EthTxItem,
        networkConfig: NetworkConfig,
        quantityTag: QuantityTag?
    ): String? {
        return try {
            val response = web3Client.signTransaction(
                network = networkConfig,
                EstimateGasRequest(txItem, quantityTag ?: networkConfig.quantityTag),
                null,
            )
            response
        } catch (e: Exception) {
            // Logging and returning null makes a failed request look the same as an empty response
            // to callers.
            AppLogger.error("Estimate gas request error: $e")
            null
        }
    }

}
