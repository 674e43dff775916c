/*
 * Revalidates the custom fee of the bound Eip1559GasView on every text change and ignores the text
 * itself.
 */
package app.ui.gas

class GasFeeSheetCallback(private val eip1559GasView: Eip1559GasView) : Function1<CharSequence, Unit> {
    override fun invoke(text: CharSequence) {
        Eip1559GasView.validateCustomFee(eip1559GasView)
    }
}
