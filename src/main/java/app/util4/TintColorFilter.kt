package app.util4

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/**
 * Tints by drawing the color only over the source's opaque pixels.
 */
class TintColorFilter(
  // Own getter name: PorterDuffColorFilter already declares a (hidden) getColor().
  @get:JvmName("getTintColor") val color: Int
) : PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
