/*
 * When run, switches the owner bottom sheet to the WithGoToCheckout state.
 */
package app.peltedor.ui

class GoToCheckoutAction(
    val owner: BottomSheetHolder
) : () -> Unit {
    override fun invoke() {
        owner.updateState(CartSheetState.WithGoToCheckout)
    }
}
