package repository

import chart.points.TokenDetails
import kotlinx.coroutines.flow.Flow

/**
 * What the token details screen shows about one token (description, site, market figures),
 * implemented by chart.data.TokenDetailsRepositoryImpl.
 */
interface TokenDetailsRepository {
    fun getTokenDetailsFlow(chainId: Int, address: String): Flow<TokenDetails>
}
