/*
 * Builds a new vertical LinearLayout for the given context each time it is invoked.
 */
package app.animation

import android.content.Context
import android.widget.LinearLayout

class VerticalLayoutFactory(
    val context: Context,
) : () -> LinearLayout {
    override fun invoke(): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }
}
