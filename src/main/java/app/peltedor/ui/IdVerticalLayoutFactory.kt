/*
 * Builds a vertical linear layout with a runtime-generated id, unlike VerticalLayoutFactory, which
 * leaves the id unset.
 */
package app.peltedor.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout

class IdVerticalLayoutFactory(val context: Context) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(this.context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
        }
    }
}
