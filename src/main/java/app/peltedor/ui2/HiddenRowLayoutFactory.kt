/*
 * Creates a horizontal, vertically centered row.
 */
package app.peltedor.ui2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class HiddenRowLayoutFactory(private val context: Context) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // The row starts GONE, so it takes no space until it is made visible.
            visibility = View.GONE
        }
    }

}
