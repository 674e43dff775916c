package app.notifications.txwallets

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i4_2
import io.lanrerex.android.domain.model.WalletCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import listitems.WalletSwitchItem

class WalletCardsFlow(
    private val source: Flow<*>,
    private val mapper: i4_2
) : Flow<List<WalletSwitchItem>> {

    /**
     * Each upstream value is mapped again in full, producing a new list per emission.
     */
    override suspend fun collect(collector: FlowCollector<List<WalletSwitchItem>>) {
        source.collect(WalletCardsFlowCollector(collector, mapper))
    }

    private class WalletCardsFlowCollector(
        private val collector: FlowCollector<List<WalletSwitchItem>>,
        private val mapper: i4_2
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // This unchecked cast throws ClassCastException once a non-List element is read. An
            // empty list emits an empty list.
            collector.emit((value as List<WalletCardModel>).map { wallet ->
                mapper.k(
                    wallet,
                    wallet.walletData.txPushEnabled,
                    true
                )
            })
        }
    }
}
