/*
 * Ends a decrease's loading state, unblocking the row's quantity buttons.
 */
package peltedor.cart.ui

internal class ResetLoadingStateAction(private val holder: CartItemViewHolder) : () -> Unit {
    override fun invoke() {
        holder.setLoadingState(LoadingState.Default, isIncreased = false)
    }
}
