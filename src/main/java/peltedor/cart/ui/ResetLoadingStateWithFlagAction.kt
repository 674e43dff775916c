/*
 * Ends an increase's loading state on the holder, unblocking its quantity buttons.
 */
package peltedor.cart.ui

internal class ResetLoadingStateWithFlagAction(private val holder: CartItemViewHolder) : () -> Unit {
    override fun invoke() {
        holder.setLoadingState(LoadingState.Default, isIncreased = true)
    }
}
