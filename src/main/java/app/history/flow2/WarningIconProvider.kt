/*
 * Builds the warning badge for history rows: a circle tinted with the bg_warning_2ry attribute,
 * with the ic_history_24 icon on top tinted with text_icons_warning and padded by the space_8
 * dimension. They are stacked in a LayerDrawable with the circle drawn first and the icon over it,
 * and each invoke builds a new Image.
 */
package app.history.flow2

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import app.common.ext.createIconInfo
import app.common.ext.getDimension2
import app.drawable.PaddedDrawableWrapper
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image

internal class WarningIconProvider (
    private val source: HistoryListUiItemMapper,
) : () -> Image {

    override fun invoke(): Image {
        val context = source.context

        val background = context.createIconInfo(
            id = R.drawable.bkg_circle,
            tintAttr = R.attr.bg_warning_2ry,
        )
        val foreground = context.createIconInfo(
            id = R.drawable.ic_history_24,
            tintAttr = R.attr.text_icons_warning,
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
