package app.tokendetails.usecase

import app.network.NetworkConfig
import chart.points.ChartData
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.feature.token_details.api.model.TokenDetailsData
import kotlinx.coroutines.flow.Flow

/**
 * The token details screen's data: what is known about a token, and its price chart over a period
 * (implemented by TokenDetailsUseCaseImpl).
 */
interface TokenDetailsUseCase {

    fun getTokenDetails(network: NetworkConfig, address: String): Flow<TokenDetailsData>

    /** Throws EmptyResponseApiException when the period has no prices. */
    suspend fun loadChartData(
        network: NetworkConfig,
        userAddress: String,
        tokenAddress: String,
        interval: ChartInterval,
        ignorePrice: Boolean,
        refreshBalance: Boolean,
    ): ChartData
}
