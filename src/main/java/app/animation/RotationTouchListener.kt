/*
 * On touch down, converts the touch point into parent coordinates corrected for the view's
 * rotation, then writes them into the given Point. All other actions leave the Point untouched.
 */
package app.animation

import android.graphics.Point
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class RotationTouchListener(
    view: BaseLayerView,
    private val coordinates: Point
) : View.OnTouchListener {

    private val view: View = view

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The center comes from the unrotated x and y plus half the size; width and height are
            // halved with integer division.
            val center = PointF(view.x + view.width / 2, view.y + view.height / 2)
            val pivotRotationAngle = Math.toRadians(view.rotation.toDouble())

            // event.x and event.y are view-local, so adding view.x and view.y gives an offset from
            // the center in parent space.
            val touchDistanceAngleX = view.x + event.x - center.x
            val touchDistanceAngleY = view.y + event.y - center.y

            // Rotate the touch offset around the view's center by the view's rotation
            val newTouchDistanceAngleX = touchDistanceAngleX * cos(pivotRotationAngle) -
                    touchDistanceAngleY * sin(pivotRotationAngle)
            // Example: rotation 90 turns the offset (10, 0) into (0, 10), since cos is 0 and sin
            // is 1.
            val newTouchDistanceAngleY = touchDistanceAngleX * sin(pivotRotationAngle) +
                    touchDistanceAngleY * cos(pivotRotationAngle)

            val newTouchPosition = PointF(
                (center.x + newTouchDistanceAngleX).toFloat(),
                (center.y + newTouchDistanceAngleY).toFloat()
            )

            // toInt truncates toward zero.
            coordinates.set(newTouchPosition.x.toInt(), newTouchPosition.y.toInt())
        }

        // Returning false lets other handlers, such as click listeners, still receive the event.
        return false
    }
}
