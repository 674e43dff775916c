/*
 * Builds the fallback icon: a violet-tinted circle with a white question-mark glyph, inset by
 * space_8, stacked in a LayerDrawable. HistoryListUiItemMapper holds it lazily. It shows this icon
 * for unknown icon types, for token icons without any image, and for pending items, whose first
 * icon is never mapped.
 */
package app.history.flow2

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import app.common.ext.createIconInfo
import app.common.ext.getCompatColor
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawable
import app.drawable.PaddedDrawableWrapper
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image

class QuestionImageFactory(private val owner: HistoryListUiItemMapper) : () -> Image {
    override fun invoke(): Image {
        val context = owner.context
        val purpleCircle = context.getTintedDrawable(R.drawable.bkg_circle, context.getCompatColor(R.color.special_rainbow_violet))
        val questionIcon = context.createIconInfo(io.lanrerex.android.R.drawable.ic_question_24, io.lanrerex.android.R.attr.static_white)
        val paddedIcon = questionIcon?.let { PaddedDrawableWrapper(it, context.getDimension2(R.dimen.space_8).toInt()) }
        // The circle is the bottom layer and the padded glyph is drawn over it, in array order.
        val layeredIcon = LayerDrawable(arrayOf<Drawable?>(purpleCircle, paddedIcon))
        return Image.ofDrawable(layeredIcon)
    }
}
