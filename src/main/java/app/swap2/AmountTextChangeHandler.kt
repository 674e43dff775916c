/*
 * Copies the edited amount text into the presets view model's search query, and writes it only
 * when the text differs from the current value.
 */
package app.swap2

import android.text.Editable

internal class AmountTextChangeHandler(private val owner: SwapController) :
    Function1<Editable?, Unit> {
    override fun invoke(p1: Editable?) {
        with(owner.presetsViewModel) {
            searchQuery.also {
                val input = p1.toString()
                if (input != it.value) {
                    it.value = input
                }
            }
        }
    }
}
