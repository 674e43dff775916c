/*
 * Builds the restricted badge for history rows: a circle tinted with the special_rainbow_pink
 * color, with the ic_restricted_24 icon on top tinted with static_white and padded by the space_8
 * dimension, stacked in a LayerDrawable. Both tints come from color resources resolved through the
 * mapper's context, not from theme attributes, and each invoke builds a new Image.
 */
package app.history.flow2

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import app.common.ext.getCompatColor
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawable
import app.drawable.PaddedDrawableWrapper
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image

internal class RestrictedIconProvider (
    private val source: HistoryListUiItemMapper,
) : () -> Image {

    override fun invoke(): Image {
        val context = source.context

        val background = context.getTintedDrawable(
            id = R.drawable.bkg_circle,
            tintColor = context.getCompatColor(R.color.special_rainbow_pink),
        )
        val foreground = context.getTintedDrawable(
            id = R.drawable.ic_restricted_24,
            tintColor = context.getCompatColor(R.color.static_white),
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
