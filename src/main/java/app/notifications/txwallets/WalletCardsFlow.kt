package app.notifications.txwallets

import io.lanrerex.android.domain.model.WalletCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import listitems.WalletSwitchItem

class WalletCardsFlow(
    private val source: Flow<*>
) : Flow<List<WalletSwitchItem>> {

    /**
     * Each upstream value is mapped again in full, producing a new list per emission.
     */
    override suspend fun collect(collector: FlowCollector<List<WalletSwitchItem>>) {
        source.collect(WalletCardsFlowCollector(collector))
    }

    private class WalletCardsFlowCollector(
        private val collector: FlowCollector<List<WalletSwitchItem>>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // This unchecked cast throws ClassCastException once a non-List element is read. An
            // empty list emits an empty list.
            // The switch shows the wallet's txPushEnabled.
            collector.emit((value as List<WalletCardModel>).map { wallet ->
                WalletSwitchItem(wallet.walletData, isSelected = wallet.walletData.txPushEnabled)
            })
        }
    }
}
