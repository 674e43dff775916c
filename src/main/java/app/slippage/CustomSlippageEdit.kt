/*
 * Emits the raw edited text into customSlippage, without parsing or validating it.
 */
package app.slippage

suspend fun CustomSlippageViewModel.customSlippageEdit(input: String) {
    customSlippage.emit(input)
}
