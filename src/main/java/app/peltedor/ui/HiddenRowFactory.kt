/*
 * Builds a horizontal row with vertically centred children. It starts GONE, so it takes no space
 * in the layout until the caller makes it visible.
 */
package app.peltedor.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class HiddenRowFactory(val context: Context) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(this.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            visibility = View.GONE
        }
    }
}
