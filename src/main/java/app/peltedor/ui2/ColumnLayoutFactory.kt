/*
 * Creates a LinearLayout that stacks its children vertically, with no other settings.
 */
package app.peltedor.ui2

import android.content.Context
import android.widget.LinearLayout

class ColumnLayoutFactory(private val context: Context) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }
}
