/*
 * Passes the Boolean argument unchanged to onNextClick on the held helper.
 */
package app.peltedor.presenter

class NextClickHandler(
    private val receiver: BottomSheetHelper
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        receiver.onNextClick(p1)
    }
}
