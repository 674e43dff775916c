package app.animation

import android.graphics.Point
import android.view.View

/**
 * On each click, passes the stored Point to the callback with whatever values it holds at that
 * moment.
 */
class PointClickListener(
    private val action: ClickCallback,
    private val coordinates: Point
) : View.OnClickListener {

    override fun onClick(view: View) {
        action.invoke(coordinates)
    }
}
