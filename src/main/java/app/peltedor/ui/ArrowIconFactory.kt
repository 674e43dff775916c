/*
 * Each call builds a new image view that stretches the right-arrow drawable to its bounds and
 * tints it white. SRC_IN keeps the drawable's alpha, so its shape shows in solid white.
 */
package app.peltedor.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import io.lanrerex.android.R

class ArrowIconFactory(val context: Context) : () -> AppCompatImageView {
    override fun invoke(): AppCompatImageView {
        return AppCompatImageView(this.context, null).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.st_right_arrow_icon)
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }
    }
}
