/*
 * Holds the gradient picker state: the caller's arguments from saved state, the gradients of those
 * big covers that have colors, and the selected index. At creation the index moves to the first
 * gradient whose contents equal the arguments' colors, and otherwise stays 0. Each selectedIndex
 * value becomes a fresh row list with only that index selected. That list is exposed as LiveData,
 * next to the raw index.
 */
package app.gradientcolors

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import wallets.WalletCoversProvider
import io.lanrerex.android.feature.receive.impl.color.GradientColorsArguments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class GradientColorsViewModel(
    savedStateHandle: SavedStateHandle,
    walletCoversProvider: WalletCoversProvider
) : BaseViewModel() {
    /**
     * Construction throws IllegalArgumentException when the saved state has no "args" entry.
     */
    val arguments: GradientColorsArguments =
        savedStateHandle.get<GradientColorsArguments>("args")
            ?: throw IllegalArgumentException("args are not provided")
    /**
     * Filled in init, keeping the cover order. The mapping collector reads it again on every
     * emitted index.
     */
    private val colorLists: ArrayList<IntArray> = ArrayList()
    val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(value = 0)
    /**
     * It is safe to declare this before init fills colorLists, because the flow reads the list
     * only when it is collected.
     */
    val colorItems: LiveData<List<GradientColorItem>> =
        MappedColorsFlow(
            flow = selectedIndex,
            viewModel = this
        ).asLiveData()
    val selectedIndexLive: LiveData<Int> =
        selectedIndex.asLiveData()

    init {
        walletCoversProvider.getBigCovers().forEach { cover ->
            cover.colors?.let { colors ->
                colorLists.add(colors)
            }
        }
        // calculate initial selection position
        colorLists.indexOfFirst { colors -> colors.contentEquals(arguments.colors) }
            .takeIf { index ->
                index >= 0
            }?.let { index ->
                selectedIndex.value = index
            }
    }

    /**
     * Maps each upstream index to a full row list by wrapping the downstream collector in
     * MappedColorsCollector.
     */
    private class MappedColorsFlow(
        private val flow: Flow<Int>,
        private val viewModel: GradientColorsViewModel
    ) : Flow<List<GradientColorItem>> {
        override suspend fun collect(collector: FlowCollector<List<GradientColorItem>>) {
            flow.collect(
                collector = MappedColorsCollector(
                    collector = collector,
                    viewModel = viewModel
                )
            )
        }

        private class MappedColorsCollector(
            private val collector: FlowCollector<List<GradientColorItem>>,
            private val viewModel: GradientColorsViewModel
        ) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                // For value 2 and three gradients, rows 0 to 2 are built and only row 2 is
                // selected. A value outside the range selects no row.
                val result = viewModel.colorLists.mapIndexed { index, color ->
                    GradientColorItem(
                        index = index,
                        selected = index == value,
                        colors = color
                    )
                }
                collector.emit(result)
            }
        }
    }
}
