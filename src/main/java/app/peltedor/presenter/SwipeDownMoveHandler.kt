/*
 * During a swipe down, pauses the helper, reports the offset, and moves the helper's y to that
 * offset.
 */
package app.peltedor.presenter

class SwipeDownMoveHandler(
    private val receiver: BottomSheetHelper
) : Function1<Float, Unit> {

    override fun invoke(p1: Float) {
        receiver.pause()
        receiver.onSwipeDown.invoke(p1)
        receiver.y = p1
    }
}
