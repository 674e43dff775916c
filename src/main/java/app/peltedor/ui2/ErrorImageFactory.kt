/*
 * Each call builds a new image view showing a fixed drawable, typed as Any, so callers must cast
 * it.
 */
package app.peltedor.ui2

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import io.lanrerex.android.R

internal class ErrorImageFactory(val context: Context) :
    () -> Any {
    override fun invoke(): Any {
        return AppCompatImageView(context, null).apply {
            setImageResource(R.drawable.st_round_error)
            // Stretches the drawable to the view's bounds without keeping its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }
}
