/*
 * A Retrofit interface that sends a transaction to a gateway path built from a chain id and a
 * channel, and returns the parsed gateway response.
 */
package web3.api

import io.lanrerex.android.data.web3.impl.model.Web3TxResponse
import io.lanrerex.android.data.web3.impl.model.Web3TxTransaction
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import web3.model.TxGatewayChannel

/**
 * Tx Gateway API
 */
interface Web3TxApi {

    /**
     * Both path values fill the relative URL. The channel appears as whatever string Retrofit
     * makes from it.
     */
    @POST("{chainId}/{channel}")
    suspend fun postTransaction(
        @Path("chainId") chainId: Int,
        @Path("channel") txGatewayChannel: TxGatewayChannel,
        @Body transaction: Web3TxTransaction,
    ): Web3TxResponse
}
