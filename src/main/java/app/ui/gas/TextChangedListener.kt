/*
 * Revalidates the bound Eip1559GasView's custom fee whenever the text changes, whatever that text
 * is.
 */
package app.ui.gas

class TextChangedListener(private val eip1559GasView: Eip1559GasView) : Function1<CharSequence, Unit> {
    override fun invoke(text: CharSequence) {
        Eip1559GasView.validateCustomFee(eip1559GasView)
    }
}
