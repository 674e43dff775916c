package app.swap2

import androidx.datastore.preferences.protobuf.f1_2

class AmountTextUpdater(private val viewModel: SwapController) : (String) -> Unit {
    override fun invoke(amount: String) {
        // Only the from token field is written, so this updater never touches the to side.
        f1_2.h(viewModel.binding.fromAlroNix.editText, amount)
    }
}
