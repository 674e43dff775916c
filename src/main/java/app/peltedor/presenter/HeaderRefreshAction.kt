/*
 * Calls k() on the header's d only while playback is Started; in any other state it does nothing.
 */
package app.peltedor.presenter

class HeaderRefreshAction(
    private val peltedorView: BottomSheetHelper
) : Function0<Unit> {

    override fun invoke() {
        if (peltedorView.playbackState == BottomSheetHelper.PlaybackState.Started) {
            BottomSheetHelper.headerOf(peltedorView).d.k()
        }
    }
}
