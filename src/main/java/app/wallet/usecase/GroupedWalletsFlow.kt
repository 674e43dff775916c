/*
 * Turns a flow of wallet lists into a flow of grouped lists, regrouping every emission lazily.
 */
package app.wallet.usecase

import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// group child wallets by parent wallets
class GroupedWalletsFlow(
    private val source: Flow<List<WalletData>>
) : Flow<List<Any>> {

    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        // Nothing runs until collected, and each collector subscribes to source anew.
        source.collect(GroupingCollector(collector))
    }
}
