/*
 * Each call builds a clickable stepper image for the given counter view, typed as Any.
 */
package app.peltedor.ui2

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import io.lanrerex.android.R

internal class IncreaseButtonFactory(val context: Context, val counter: ProductCounterView) :
    () -> Any {
    override fun invoke(): Any {
        return AppCompatImageView(context, null).apply {
            setImageResource(R.drawable.st_incrase_icon)
            scaleType = ImageView.ScaleType.FIT_XY
            // Clicks go to a StepperClickListener built with the argument 0 and this counter, and
            // each new view gets its own listener.
            setOnClickListener(StepperClickListener(0, counter))
        }
    }
}
