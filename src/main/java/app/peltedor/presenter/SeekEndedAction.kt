/*
 * Passes the held receiver to the static onSeekEnded when a seek ends.
 */
package app.peltedor.presenter

class SeekEndedAction(
    private val receiver: BottomSheetHelper
) : Function0<Unit> {

    override fun invoke() {
        BottomSheetHelper.onSeekEnded(receiver)
    }
}
