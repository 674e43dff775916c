/*
 * Each call builds a horizontal, centered row with a fresh generated id, whose visibility comes
 * from the counter's layer at creation time.
 */
package app.peltedor.ui2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

internal class ProductRowLayoutFactory(val context: Context, val counter: ProductCounterView) :
    () -> Any {
    override fun invoke(): Any {
        return LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // Visibility is read once here, so this code does not update the row when
            // counter.layer changes later.
            visibility = if (!counter.layer.visible) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
