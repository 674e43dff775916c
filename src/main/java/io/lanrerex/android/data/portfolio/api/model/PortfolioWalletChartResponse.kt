/*
 * Holds one wallet's chart as an optional chain id plus its PortfolioValueDot points.
 */
package io.lanrerex.android.data.portfolio.api.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "value" property takes its JSON key from its own name.
 */
@Serializable
@Keep
data class PortfolioWalletChartResponse(
    @SerialName("chain_id")
    val chainId: Int?,
    val value: List<PortfolioValueDot>,
)
