package app.wallet.usecase

import currency.Currency
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.domain.model.WalletBalanceDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.data.entity.HiddenEntity

/**
 * Поток сумм балансов по адресам кошельков
 *
 * @property upstream Мап адрес кошелька, список активов
 * @property mapper [WalletSumBalanceUseCase]
 * @property wallet [Currency]
 * @property tokenKeys [HiddenEntity]
 */
class SumBalanceFlow(
    private val upstream: Flow<Map<String, List<TokenModel>>>,
    private val mapper: WalletSumBalanceUseCase,
    private val wallet: Currency,
    private val tokenKeys: List<HiddenEntity>,
) : Flow<Map<String, WalletBalanceDomain>> {
    /**
     * Коллектор, считающий сумму балансов для каждого адреса
     *
     * @property collector [FlowCollector]
     * @property mapper [WalletSumBalanceUseCase]
     * @property wallet [Currency]
     * @property tokenKeys [HiddenEntity]
     */
    class Collector(
        private val collector: FlowCollector<Map<String, WalletBalanceDomain>>,
        private val mapper: WalletSumBalanceUseCase,
        private val wallet: Currency,
        private val tokenKeys: List<HiddenEntity>,
    ) : FlowCollector<Map<String, List<TokenModel>>> {
        /**
         * Emit
         *
         * @param value Адрес кошелька, список активов
         */
        override suspend fun emit(value: Map<String, List<TokenModel>>) {
            // Each address is summed on its own, so output keys match input keys one to one; an
            // empty map gives an empty map. The hidden list is turned into a set again for every
            // address on every emission, and the app currency is read again (a change of it
            // re-prices the upstream's tokens).
            val mapped: Map<String, WalletBalanceDomain> = value.mapValues { (fsAddress, tokens) ->
                mapper.sumBalance(
                    fsAddress,
                    mapper.currency,
                    tokens,
                    tokenKeys.toSet(),
                )
            }
            // Exactly one downstream emission is made per upstream map, in the same order, so this
            // flow neither drops nor merges updates.
            collector.emit(mapped)
        }
    }

    /**
     * Collect
     *
     * @param collector [FlowCollector]
     */
    override suspend fun collect(collector: FlowCollector<Map<String, WalletBalanceDomain>>) {
        // A new collector is built per collect call, so each subscriber starts a separate
        // collection of the upstream flow.
        upstream.collect(Collector(collector, mapper, wallet, tokenKeys))
    }
}
