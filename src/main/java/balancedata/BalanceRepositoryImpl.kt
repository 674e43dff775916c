package balancedata

import app.network.NetworkConfig
import app.portfolio.PortfolioRepository
import balance.BalanceRepository
import crypto.signature.ChartPeriod

/**
 * [BalanceRepository] on the portfolio repository's cached token balances.
 */
class BalanceRepositoryImpl(private val portfolioRepository: PortfolioRepository) : BalanceRepository {

    override fun getBalances(address: List<String>, chain: NetworkConfig?, period: ChartPeriod): Map<Int, NetworkConfig> =
        address.flatMap { portfolioRepository.getCachedBalances(it, chain?.chainId, period) }
            .mapNotNull { balance -> NetworkConfig.findByIdOrNull(balance.chainId) }
            .associateBy { it.chainId }
}
