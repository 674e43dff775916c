/*
 * Writes an amount into the fromAlroNix edit text and puts the cursor at its end.
 */
package app.swap2

internal class AmountTextUpdater(private val viewModel: SwapController) : (String) -> Unit {
    override fun invoke(amount: String) {
        viewModel.binding.fromAlroNix.editText.apply {
            setText(amount)
            setSelection(amount.length)
        }
    }
}
