package io.lanrerex.android.data.scam_protection.api

import io.lanrerex.android.data.scam_protection.api.request.CheckTokensRequest
import io.lanrerex.android.data.scam_protection.api.request.CheckTxRequest
import io.lanrerex.android.data.scam_protection.api.request.ReportDAppRequest
import io.lanrerex.android.data.scam_protection.api.request.ReportTxRequest
import io.lanrerex.android.data.scam_protection.api.response.CheckScamResponse
import io.lanrerex.android.data.scam_protection.api.response.CheckTxResponse
import io.lanrerex.android.data.scam_protection.api.response.CheckWalletResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Scam protection checks of sites, wallets, tokens and transactions, and reports of them; the
 * token is the app's API key.
 */
interface TelviDorApi {

    @GET("check/domain")
    suspend fun checkDomain(
        @Header("Authorization") token: String,
        @Query("domain") domain: String,
    ): CheckScamResponse

    @GET("check/wallet")
    suspend fun checkWallet(
        @Header("Authorization") token: String,
        @Query("chainId") chainId: Int,
        @Query("from") walletAddressFrom: String,
        @Query("source") source: String,
        @Query("to") walletAddressTo: String,
    ): CheckWalletResponse

    /**
     * Verdicts keyed by token address.
     */
    @POST("check/tokens")
    suspend fun checkTokens(
        @Header("Authorization") token: String,
        @Body request: CheckTokensRequest,
    ): Map<String, CheckScamResponse>

    @POST("check/tx")
    suspend fun checkTx(
        @Header("Authorization") token: String,
        @Body request: CheckTxRequest,
    ): CheckTxResponse

    @POST("report/dapp")
    suspend fun reportDApp(
        @Header("Authorization") token: String,
        @Body report: ReportDAppRequest,
    )

    @POST("report/tx")
    suspend fun reportTx(
        @Header("Authorization") token: String,
        @Body report: ReportTxRequest,
    )
}
