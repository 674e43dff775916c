/*
 * Emits, for one tab item, everything AssetsFlatMapCollector produces from the view model's
 * categories flow. Because it uses transformLatest, a new categories value cancels work still
 * running for the previous one.
 */
package app.wallets.assets

import app.wallets.assets.tab.AssetTabItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class TransformLatestCollector(val viewModel: MainAssetsViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        tabState: AssetTabItem
    ) {
        val categoriesFlow = viewModel.categoriesFlow
        categoriesFlow.transformLatest(AssetsFlatMapCollector(null, viewModel, tabState)).let {
            collector.emitAll(it)
        }
    }
}
