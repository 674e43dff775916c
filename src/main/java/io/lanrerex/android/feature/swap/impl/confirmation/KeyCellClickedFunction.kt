package io.lanrerex.android.feature.swap.impl.confirmation

import app.swap.confirmation.SwapConfirmationViewModel
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding
import kotlin.jvm.functions.Function2

/**
 * Bound reference to [SwapConfirmationViewModel.onKeyCellClicked], routing a key-cell click
 * by the cell's key to the view model.
 */
class KeyCellClickedFunction(
    private val receiver: SwapConfirmationViewModel,
) : Function2<Int, CellKeyValueBinding, Unit> {
    /**
     * Forwards both arguments unchanged and in order, so the view model receives the clicked
     * cell's binding together with its key resource id.
     */
    override fun invoke(keyResId: Int, binding: CellKeyValueBinding) =
        receiver.onKeyCellClicked(keyResId, binding)
}
