/*
 * Creates a vertical LinearLayout with a generated id; gravity is set to end first, then its
 * vertical part is replaced with center-vertical.
 */
package productlist

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class LinearLayoutFactory(private val context: Context): Function0<Any?> {
    override fun invoke(): Any? {
        return LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
            setVerticalGravity(Gravity.CENTER_VERTICAL)
        }
    }
}
