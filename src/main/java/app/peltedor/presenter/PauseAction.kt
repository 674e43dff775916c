/*
 * Wraps pause() on the held helper as a no-argument callback.
 */
package app.peltedor.presenter

class PauseAction(
    private val receiver: BottomSheetHelper
) : Function0<Unit> {

    override fun invoke() {
        receiver.pause()
    }
}
