/*
 * Sums a wallet's value across every configured network. Spender credentials are restored network
 * by network first. Then one async job per network fetches token balances and turns each raw
 * amount into its app-currency value. The per-network lists are awaited in order and added
 * together. Networks lacking a credential or spender address add nothing.
 */
package app.wallet.usecase

import app.tokenlist.TokenQuery
import app.balances2.BalancesApi
import app.network.NetworkConfig
import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import backup.api.SpenderRepository
import java.math.BigDecimal

/**
 * Калькулятор баланса для всех сетей
 *
 * @property balancesAllowancesApi Api balance
 * @property spenderRepository [SpenderRepository]
 * @property getTokenByAddressUseCase [TokenQuery] - Use case токенов
 */
class AllNetworksBalanceCalculator(
    private val balancesAllowancesApi: BalancesApi,
    private val spenderRepository: SpenderRepository,
    private val getTokenByAddressUseCase: TokenQuery,
) : BalanceFetcher {

    /**
     * Invoke
     *
     * @param address Адрес кошелька
     * @return Суммарный баланс по всем сетям
     */
    override suspend fun invoke(address: String): BigDecimal = supervisorScope {
        // Credentials are restored one after another, before any concurrent fetch starts.
        val credentials = NetworkConfig.networks.map { network ->
            network to spenderRepository.restoreWallets(network.chainId)
        }

        val deferredList = credentials.map { (network, credential) ->
            async {
                if (credential == null) return@async null

                val spenderAddress = credential.spenderAddress
                    ?: return@async null

                val balances = balancesAllowancesApi.getBalancesAndAllowancesShort(
                    network.chainId,
                    spenderAddress,
                    address,
                )

                // A null or non-numeric balance string counts as zero.
                balances.map { (tokenAddress, data) ->
                    val rawAmount = data.balance?.toBigDecimalOrNull() ?: BigDecimal.ZERO

                    val token = getTokenByAddressUseCase.queryTokens(
                        network,
                        tokenAddress,
                    )

                    when {
                        // Tokens the query cannot resolve, or unsafe custom ones, add zero to the
                        // total.
                        token == null || token.type == TokenModel.TokenType.CUSTOM_UNSAFE -> {
                            BigDecimal.ZERO
                        }

                        else -> {
                            // Example: raw 1500000 with 6 decimals gives 1.5; at price 2 that is
                            // 3.0.
                            rawAmount
                                .movePointLeft(token.decimals)
                                .multiply(token.priceInAppCurrency)
                        }
                    }
                }
            }
        }

        // Skipped networks yield null and become empty lists. A failed job's exception is rethrown
        // by await here.
        val results = deferredList.flatMap { (it.await() ?: emptyList()) }
        // With no values the sum is zero.
        return@supervisorScope results.sumOf { it }
    }
}
