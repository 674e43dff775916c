/*
 * Retrofit declarations for a portfolio service. Wallet endpoints take an address and time range,
 * and token endpoints add a chain id and contract address. Every call except getSupportedChains
 * returns a Response wrapper, so callers can check the status before reading the body.
 * getSupportedChains returns the decoded list directly, so Retrofit throws on a non-success
 * status.
 */
package app.portfolio.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.lanrerex.android.data.portfolio.api.PortfolioOverviewResponse
import io.lanrerex.android.data.portfolio.api.model.PortfolioTokenPriceResponse
import io.lanrerex.android.data.portfolio.api.model.PortfolioValueByTokenChartResponse
import io.lanrerex.android.data.portfolio.api.model.PortfolioWalletChartResponse
import io.lanrerex.android.data.portfolio.impl.model.PnlPortfolioResponse
import io.lanrerex.android.data.portfolio.impl.model.PnlTokenResponse
import io.lanrerex.android.data.portfolio.impl.model.TokenOverviewBalanceResponse
import io.lanrerex.android.data.portfolio.impl.model.TokenOverviewPerformanceResponse

public interface PortfolioApi {
    @GET("mobile_wallet/wallet/overview")
    public suspend fun getWalletOverview(
        @Query("chain_id") chainId: Int?,
        @Query("timerange") timerange: String,
        @Query("address") walletAddress: String,
    ): Response<PortfolioOverviewResponse>

    /**
     * Tokens and profit take no chain_id parameter, only the time range and wallet address.
     */
    @GET("mobile_wallet/wallet/tokens")
    public suspend fun getWalletTokens(
        @Query("timerange") timerange: String,
        @Query("address") walletAddress: String,
    ): Response<List<PnlTokenResponse>>

    @GET("mobile_wallet/wallet/profit")
    public suspend fun getWalletProfit(
        @Query("timerange") timerange: String,
        @Query("address") walletAddress: String,
    ): Response<List<PnlPortfolioResponse>>

    /**
     * Follows the same null rule for chain_id as getWalletOverview. Retrofit adds query parameters
     * in declaration order, so timerange comes before chain_id here.
     */
    @GET("mobile_wallet/wallet/value")
    public suspend fun getWalletValueChart(
        @Query("timerange") timerange: String,
        @Query("chain_id") chainId: Int?,
        @Query("address") walletAddress: String,
    ): Response<PortfolioWalletChartResponse>

    /**
     * Token endpoints take a non-null chainId, so chain_id is always sent alongside
     * contract_address and the wallet address.
     */
    @GET("mobile_wallet/token/overview")
    public suspend fun getTokenOverview(
        @Query("chain_id") chainId: Int,
        @Query("contract_address") tokenAddress: String,
        @Query("address") walletAddress: String,
    ): Response<TokenOverviewBalanceResponse>

    @GET("mobile_wallet/token/profit")
    public suspend fun getTokenProfit(
        @Query("chain_id") chainId: Int,
        @Query("contract_address") tokenAddress: String,
        @Query("address") walletAddress: String,
    ): Response<TokenOverviewPerformanceResponse>

    /**
     * Chart and price calls also take a currency string, and it is sent unchanged like timerange.
     */
    @GET("mobile_wallet/token/value")
    public suspend fun getTokenValueChart(
        @Query("chain_id") chainId: Int,
        @Query("contract_address") tokenAddress: String,
        @Query("timerange") timerange: String,
        @Query("address") walletAddress: String,
        @Query("currency") currency: String,
    ): Response<PortfolioValueByTokenChartResponse>

    /**
     * Takes the same five parameters as getTokenValueChart in the same order, but decodes into a
     * price response.
     */
    @GET("mobile_wallet/token/price")
    public suspend fun getTokenPrice(
        @Query("chain_id") chainId: Int,
        @Query("contract_address") tokenAddress: String,
        @Query("timerange") timerange: String,
        @Query("address") walletAddress: String,
        @Query("currency") currency: String,
    ): Response<PortfolioTokenPriceResponse>

    /**
     * The chain ids the portfolio service covers.
     */
    @GET("mobile_wallet/supported_chains")
    public suspend fun getSupportedChains(): List<Int>
}
