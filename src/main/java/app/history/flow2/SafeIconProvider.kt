/*
 * Builds a badge with a circle tinted with the special_rainbow_orange color beneath the
 * ic_create_safe_24 icon, which is padded by the space_8 dimension, combined in a LayerDrawable.
 * The background takes its tint from a color resource through getTintedDrawable, while the
 * foreground's tint comes from the static_white theme attribute through createIconInfo. Both
 * resolve through the mapper's context on each invoke.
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

internal class SafeIconProvider (
    private val source: HistoryListUiItemMapper,
) : () -> Image {

    override fun invoke(): Image {
        val context = source.context

        val background = context.getTintedDrawable(
            id = R.drawable.bkg_circle,
            tintColor = context.getCompatColor(R.color.special_rainbow_orange),
        )

        val foreground = context.createIconInfo(
            id = R.drawable.ic_create_safe_24,
            tintAttr = R.attr.static_white,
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
