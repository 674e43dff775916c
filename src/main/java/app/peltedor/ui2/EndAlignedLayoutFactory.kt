/*
 * Creates a vertical LinearLayout whose children align to the end edge.
 */
package app.peltedor.ui2

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

class EndAlignedLayoutFactory(private val context: Context) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
        }
    }
}
