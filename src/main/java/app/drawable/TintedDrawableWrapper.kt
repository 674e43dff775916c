/*
 * Tints a wrapped drawable with a theme color attribute. The attribute is resolved from the
 * context at construction and again whenever setProgress receives exactly 0; other progress values
 * leave the tint unchanged.
 */
package app.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import app.common.ext.resolveThemeColor
import app.theme2.ProgressTintable

class TintedDrawableWrapper(
    private val tintAttr: Int,
    private val context: Context,
    drawable: Drawable,
) : DrawableWrapper(drawable), ProgressTintable {
    init {
        setProgress(0f)
    }

    override fun setProgress(progress: Float) {
        if (progress == 0f) {
            setTint(context.resolveThemeColor(tintAttr))
        }
    }
}
