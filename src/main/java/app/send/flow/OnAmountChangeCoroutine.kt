package app.send.flow

import android.text.Editable
import io.lanrerex.android.presentation.ui.send.main.SendViewModel

/**
 * Coroutine wrapper: Handles changes to the amount input field.
 *
 * This handler:
 * - Parses the raw string from the EditText into a [java.math.BigDecimal].
 * - Emits it to the [SendViewModel.amountFlow] reactive stream.
 *
 * @property viewModel The parent [SendViewModel].
 * @property editable The editable content of the amount input field.
 */
internal class OnAmountChangeCoroutine(
    private val viewModel: SendViewModel,
    private val editable: Editable?,
) {
    suspend fun run() {
        // A null editable emits null; otherwise whatever the conversion returns, including null,
        // goes into amountFlow as is.
        val amount = editable?.toString()?.let { ya0.n_2.l(it) }
        viewModel.amountFlow.emit(amount)
    }
}
