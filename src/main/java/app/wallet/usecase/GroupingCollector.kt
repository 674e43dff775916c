/*
 * Regroups each emitted wallet list by root address and forwards one flattened list downstream,
 * ordered by where each root first appears.
 */
package app.wallet.usecase

import derivation.WalletGroup
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.FlowCollector

class GroupingCollector(
    private val collector: FlowCollector<List<Any>>
) : FlowCollector<List<WalletData>> {

    override suspend fun emit(value: List<WalletData>) {
        val grouped = value.groupBy { it.rootAddress }

        val result = mutableListOf<Any>()

        for ((root, wallets) in grouped) {
            // A root shared by several wallets becomes one WalletGroup, while a lone wallet or a
            // null root stays ungrouped, so roots [A, A, B] yield [WalletGroup(A, A), B].
            val item = if (wallets.size == 1 || root == null) {
                wallets
            } else {
                listOf(WalletGroup(wallets))
            }

            result.addAll(item)
        }

        collector.emit(result)
    }
}
