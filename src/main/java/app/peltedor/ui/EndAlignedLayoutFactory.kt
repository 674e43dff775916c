/*
 * Builds a vertical linear layout whose children align to the end edge. GravityCompat.END resolves
 * to right or left by layout direction.
 */
package app.peltedor.ui

import android.content.Context
import android.widget.LinearLayout
import androidx.core.view.GravityCompat

class EndAlignedLayoutFactory(val context: Context) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(this.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = GravityCompat.END
        }
    }
}
