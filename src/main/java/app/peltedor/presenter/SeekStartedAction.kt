/*
 * Passes the held receiver to the static onSeekStarted when a seek begins.
 */
package app.peltedor.presenter

class SeekStartedAction(
    private val receiver: BottomSheetHelper
) : Function0<Unit> {

    override fun invoke() {
        BottomSheetHelper.onSeekStarted(receiver)
    }
}
