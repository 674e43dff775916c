package balance

import app.network.NetworkConfig
import crypto.signature.ChartPeriod

/**
 * The networks on which wallets hold a portfolio balance, read from the portfolio cache (written
 * from its caller, the network picker, which lists only such networks).
 */
interface BalanceRepository {
    /** Chain id -> network, for the chains (all, or just [chain]) where [address] have a balance. */
    fun getBalances(address: List<String>, chain: NetworkConfig?, period: ChartPeriod): Map<Int, NetworkConfig>
}
