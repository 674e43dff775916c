/*
 * Builds a horizontal row whose gravity joins FILL_HORIZONTAL and CLIP_HORIZONTAL. Its id comes
 * from View.generateViewId, which does not clash with resource-generated ids.
 */
package app.peltedor.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class HorizontalLayoutFactory(val context: Context) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(this.context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.FILL_HORIZONTAL or Gravity.CLIP_HORIZONTAL
        }
    }
}
