/*
 * Passes the swipe-up point pair to the static onSwipeUp together with the held helper.
 */
package app.peltedor.presenter

class SwipeUpHandler(
    private val receiver: BottomSheetHelper
) : Function1<Pair<Float, Float>, Unit> {

    override fun invoke(point: Pair<Float, Float>) {
        BottomSheetHelper.onSwipeUp(receiver, point)
    }
}
