package spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws and measures the spanned text in [spanTypeface]; a null typeface leaves it as it is. */
class TypefaceSpan(private val spanTypeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = updateMeasureState(paint)

    override fun updateMeasureState(paint: TextPaint) {
        spanTypeface?.let { paint.typeface = it }
    }
}
