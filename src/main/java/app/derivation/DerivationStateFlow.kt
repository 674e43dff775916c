/*
 * Maps each derivation model state to a view state by wrapping the downstream collector, so every
 * upstream value yields one view state, in order. The "f" segments of the path drive the path text
 * and whether the plus and minus buttons are enabled.
 */
package app.derivation

import derivation.DerivationModelState
import derivation.DerivationViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class DerivationStateFlow(
    val source: MutableStateFlow<DerivationModelState>
) : Flow<DerivationViewState> {
    override suspend fun collect(collector: FlowCollector<DerivationViewState>) {
        source.collect(DerivationStateCollector(collector))
    }

    class DerivationStateCollector(
        val collector: FlowCollector<DerivationViewState>
    ) : FlowCollector<DerivationModelState> {
        override suspend fun emit(value: DerivationModelState) {
            val derivationType = value.derivationType
            // Segments before the first "f" and after the last "f" form the two path parts
            val derivationPath = derivationType.path.takeWhile { it != "f" }.joinToString("/")
            // For path [m, 44', f, f, 0] these give "m/44'" and "0"; a path with no "f" yields the
            // whole path joined in both.
            val derivationPostPath = derivationType.path.takeLastWhile { it != "f" }.joinToString("/")
            val derivationTypeName = derivationType.name
            val endFixed = derivationType.path.count { it == "f" }
            val currentFixed = value.segmentsCount
            // With two "f" segments, plus is on only while the count is below 2, and minus only
            // while it is above 1.
            val plusEnable = currentFixed < endFixed
            val minusEnable = currentFixed > 1
            val derivedWalletsSize = value.selectedWallets.size
            val prevPageButtonVisible = value.currentPage > 0
            val deriveESButtonEnable = value.selectedWallets.isNotEmpty()
            collector.emit(DerivationViewState(derivationType, derivationPath, derivationPostPath, derivationTypeName, plusEnable, minusEnable, currentFixed, prevPageButtonVisible, deriveESButtonEnable, derivedWalletsSize))
        }
    }
}
