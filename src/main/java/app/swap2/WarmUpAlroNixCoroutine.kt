/*
 * Runs the optional start callback first, then signals the controller's inputFlow once with Unit.
 */
package app.swap2

internal class WarmUpAlroNixCoroutine(
    private val onStartCallback: Runnable?,
    private val host: SwapController
) {
    suspend operator fun invoke() {
        this.onStartCallback?.run()
        this.host.inputFlow.emit(Unit)
        return
    }
}
