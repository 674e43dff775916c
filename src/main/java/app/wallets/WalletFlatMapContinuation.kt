package app.wallets

import app.fee.FeeRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class WalletFlatMapContinuation(
    private val source: FeeRepository
) {

    suspend fun invoke(
        collector: FlowCollector<Account>,
        walletId: String?
    ) {
        // A missing wallet id is looked up as an empty one
        val walletFlow = source.walletsRepository.walletFlow(walletId ?: "")
        // emitAll suspends until the wallet flow completes, so invoke returns only then.
        collector.emitAll(walletFlow)
    }

}
