package app.wallet.usecase

import app.data.entity.HiddenEntity
import app.network.NetworkConfig
import io.lanrerex.android.domain.model.WalletBalanceDomain
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * For each list of hidden tokens, follows the summed balances of [walletAddresses] on [network]
 * in the app currency of that moment.
 */
class TokensFlatMapTransform(
    private val balanceSource: WalletSumBalanceUseCase,
    private val network: NetworkConfig?,
    private val walletAddresses: List<String>,
) : suspend (FlowCollector<Map<String, WalletBalanceDomain>>, List<HiddenEntity>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Map<String, WalletBalanceDomain>>, hidden: List<HiddenEntity>) {
        val currency = balanceSource.currency
        collector.emitAll(
            SumBalanceFlow(
                balanceSource.assetsFlow(currency, network, walletAddresses),
                balanceSource,
                currency,
                hidden,
            )
        )
    }
}
