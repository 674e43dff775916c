/*
 * Calling this function object only calls navigateBack on the given SwapViewModel.
 */
package app.swap2

internal class BalanceRefresher(private val target: SwapViewModel) : () -> Unit {
    override fun invoke() {
        target.navigateBack()
    }

}
