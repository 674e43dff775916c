/*
 * Passes a session time, which may be null, to onItemSessionTimeUpdated together with the held
 * helper.
 */
package app.peltedor.presenter

class SessionTimeUpdateHandler(
    private val receiver: BottomSheetHelper
) : Function1<Long?, Unit> {

    override fun invoke(p1: Long?) {
        BottomSheetHelper.onItemSessionTimeUpdated(receiver, p1)
    }
}
