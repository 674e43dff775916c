/*
 * Builds the error badge for history rows: a circle tinted with the bg_error_2ry theme attribute,
 * with the ic_close_24 icon on top tinted with text_icons_error and padded by the space_8
 * dimension. Both are stacked in a LayerDrawable, which draws the first layer first, so the circle
 * sits beneath the icon. Resources resolve through the mapper's context, and each invoke builds a
 * new Image.
 */
package app.history.flow2

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import app.common.ext.createIconInfo
import app.common.ext.getDimension2
import app.drawable.PaddedDrawableWrapper
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image

internal class ErrorIconProvider (
    private val source: HistoryListUiItemMapper,
) : () -> Image {

    override fun invoke(): Image {
        val context = source.context

        val background = context.createIconInfo(
            id = R.drawable.bkg_circle,
            tintAttr = R.attr.bg_error_2ry,
        )
        val foreground = context.createIconInfo(
            id = R.drawable.ic_close_24,
            tintAttr = R.attr.text_icons_error,
        )?.let {
            PaddedDrawableWrapper(
                drawable = it,
                padding = context.getDimension2(R.dimen.space_8).toInt(),
            )
        }

        return Image.ofDrawable(
            LayerDrawable(
                arrayOf<Drawable?>(background, foreground)
            )
        )
    }
}
