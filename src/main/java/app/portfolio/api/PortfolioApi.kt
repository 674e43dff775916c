package app.portfolio.api

import dg0.k0_2
import fg0.f_2
import fg0.t_2
import io.lanrerex.android.data.portfolio.api.PortfolioOverviewResponse
import io.lanrerex.android.data.portfolio.api.model.PortfolioTokenPriceResponse
import io.lanrerex.android.data.portfolio.api.model.PortfolioValueByTokenChartResponse
import io.lanrerex.android.data.portfolio.api.model.PortfolioWalletChartResponse
import io.lanrerex.android.data.portfolio.impl.model.PnlPortfolioResponse
import io.lanrerex.android.data.portfolio.impl.model.PnlTokenResponse
import io.lanrerex.android.data.portfolio.impl.model.TokenOverviewBalanceResponse
import io.lanrerex.android.data.portfolio.impl.model.TokenOverviewPerformanceResponse

public interface PortfolioApi {
    /**
     * chain_id is nullable here; a null value leaves the parameter out of the query string.
     */
    @f_2("mobile_wallet/wallet/overview")
    public suspend fun getWalletOverview(
        @t_2("chain_id") chainId: Int?,
        @t_2("timerange") timerange: String,
        @t_2("address") walletAddress: String,
    ): k0_2<PortfolioOverviewResponse>

    /**
     * Tokens and profit take no chain_id, unlike the overview and value chart.
     */
    @f_2("mobile_wallet/wallet/tokens")
    public suspend fun getWalletTokens(
        @t_2("timerange") timerange: String,
        @t_2("address") walletAddress: String,
    ): k0_2<List<PnlTokenResponse>>

    @f_2("mobile_wallet/wallet/profit")
    public suspend fun getWalletProfit(
        @t_2("timerange") timerange: String,
        @t_2("address") walletAddress: String,
    ): k0_2<List<PnlPortfolioResponse>>

    @f_2("mobile_wallet/wallet/value")
    public suspend fun getWalletValueChart(
        @t_2("timerange") timerange: String,
        @t_2("chain_id") chainId: Int?,
        @t_2("address") walletAddress: String,
    ): k0_2<PortfolioWalletChartResponse>

    /**
     * Token endpoints identify the token by chain_id plus contract_address and the holder by
     * address.
     */
    @f_2("mobile_wallet/token/overview")
    public suspend fun getTokenOverview(
        @t_2("chain_id") chainId: Int,
        @t_2("contract_address") tokenAddress: String,
        @t_2("address") walletAddress: String,
    ): k0_2<TokenOverviewBalanceResponse>

    @f_2("mobile_wallet/token/profit")
    public suspend fun getTokenProfit(
        @t_2("chain_id") chainId: Int,
        @t_2("contract_address") tokenAddress: String,
        @t_2("address") walletAddress: String,
    ): k0_2<TokenOverviewPerformanceResponse>

    /**
     * Chart and price calls also take a currency, used for the returned values.
     */
    @f_2("mobile_wallet/token/value")
    public suspend fun getTokenValueChart(
        @t_2("chain_id") chainId: Int,
        @t_2("contract_address") tokenAddress: String,
        @t_2("timerange") timerange: String,
        @t_2("address") walletAddress: String,
        @t_2("currency") currency: String,
    ): k0_2<PortfolioValueByTokenChartResponse>

    @f_2("mobile_wallet/token/price")
    public suspend fun getTokenPrice(
        @t_2("chain_id") chainId: Int,
        @t_2("contract_address") tokenAddress: String,
        @t_2("timerange") timerange: String,
        @t_2("address") walletAddress: String,
        @t_2("currency") currency: String,
    ): k0_2<PortfolioTokenPriceResponse>
}
