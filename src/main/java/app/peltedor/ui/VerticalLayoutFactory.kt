/*
 * Builds a plain vertical linear layout with no id and default gravity.
 */
package app.peltedor.ui

import android.content.Context
import android.widget.LinearLayout

class VerticalLayoutFactory(val context: Context) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(this.context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }
}
