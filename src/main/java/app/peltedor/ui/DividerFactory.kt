/*
 * Returns a new empty frame with a light grey background; its size comes from whatever layout
 * params the caller sets.
 */
package app.peltedor.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

class DividerFactory(
    val context: Context
) : () -> View {
    override fun invoke(): View {
        return FrameLayout(this.context).apply {
            setBackgroundColor(Color.parseColor("#EEEEEE"))
        }
    }
}
