/*
 * Each call returns a new linear layout that places its children in a row, typed as Any.
 */
package app.peltedor.ui2

import android.content.Context
import android.widget.LinearLayout

internal class HorizontalLayoutFactory(val context: Context) :
    () -> Any {
    override fun invoke(): Any {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
        }

    }
}
