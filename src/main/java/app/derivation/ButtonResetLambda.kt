/*
 * An error callback that ignores the Throwable and sets the edit-name view model's button back to
 * DEFAULT.
 */
package app.derivation

import io.lanrerex.android.design.LoadingPrimaryButton

class ButtonResetLambda(
    private val viewModel: DerivedWalletEditNameViewModel,
): (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.buttonState.setValue(LoadingPrimaryButton.State.DEFAULT)
    }
}
