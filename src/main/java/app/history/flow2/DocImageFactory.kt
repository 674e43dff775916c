/*
 * Builds the icon shown for "gnosis" history entries: a circle background tinted violet with a
 * white document glyph on top. The glyph is inset by the space_8 dimension, and both are stacked
 * in a LayerDrawable. HistoryListUiItemMapper passes itself in for its context and wraps this
 * factory in lazy, so the image is built once per mapper.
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

class DocImageFactory(private val owner: HistoryListUiItemMapper) : () -> Image {
    override fun invoke(): Image {
        val context = owner.context
        val purpleCircle = context.getTintedDrawable(R.drawable.bkg_circle, context.getCompatColor(R.color.special_rainbow_violet))
        val docIcon = context.createIconInfo(io.lanrerex.android.R.drawable.ic_doc_24, io.lanrerex.android.R.attr.static_white)
        val paddedIcon = docIcon?.let { PaddedDrawableWrapper(it, context.getDimension2(R.dimen.space_8).toInt()) }
        // Layers draw in array order, so the circle sits underneath and the padded glyph is drawn
        // over it.
        val layeredIcon = LayerDrawable(arrayOf<Drawable?>(purpleCircle, paddedIcon))
        return Image.ofDrawable(layeredIcon)
    }
}
