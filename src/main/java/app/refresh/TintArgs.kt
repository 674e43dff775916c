package app.refresh

import android.view.View
import androidx.annotation.ColorInt

/**
 * What a Lottie tint callback paints with: [color], or when null a theme color resolved from
 * [view]'s context.
 */
class TintArgs(@ColorInt val color: Int?, val view: View)
