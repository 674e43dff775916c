/*
 * Stores the wallet cards in a state flow and exposes two views of it. getCardsFlow emits lists as
 * set, while getCardsState emits each list with the deleted wallets removed.
 */
package app.data

import io.lanrerex.android.domain.model.WalletCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class WalletsStateRepositoryImpl : WalletCardsStore {
    private val walletCardsState = MutableStateFlow<List<WalletCardModel>>(emptyList())
    private val walletsStateFlow = WalletsStateFlow(walletCardsState)

    override fun getCardsFlow(): Flow<List<WalletCardModel>> = walletCardsState

    override fun setCards(walletCards: List<WalletCardModel>) {
        // tryEmit on a MutableStateFlow replaces the current value. A list equal to the current
        // one is conflated, so collectors get no new emission.
        walletCardsState.tryEmit(walletCards)
    }

    override fun getCardsState(): Flow<List<WalletCardModel>> = walletsStateFlow

    class WalletsStateFlow(private val flow: Flow<List<WalletCardModel>>): Flow<List<WalletCardModel>> {
        override suspend fun collect(collector: FlowCollector<List<WalletCardModel>>) {
            flow.collect(WalletsStateFlowCollector(collector))
        }

        private class WalletsStateFlowCollector(private val downstream: FlowCollector<List<WalletCardModel>>): FlowCollector<List<WalletCardModel>> {
            override suspend fun emit(value: List<WalletCardModel>) {
                // Filters every emitted list, so a list of only deleted wallets reaches the
                // collector as an empty list.
                downstream.emit(value.filter { !it.walletData.isDeleted })
            }
        }
    }
}
