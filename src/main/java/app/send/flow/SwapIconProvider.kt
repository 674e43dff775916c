/*
 * Builds the swap drawable tinted with the theme's brand color, using the view model's application
 * as context.
 */
package app.send.flow

import android.graphics.drawable.Drawable
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import io.lanrerex.android.presentation.ui.send.main.SendViewModel

/**
 * Returns the swap icon tinted with the brand color, bounded to its intrinsic size.
 */
internal class SwapIconProvider(
    private val viewModel: SendViewModel
) : () -> Drawable {
    override fun invoke(): Drawable {
        val ctx = viewModel.application
        // The non-null assertion throws if the tinted drawable cannot be produced.
        val swapDrawable = getTintedDrawable(
            ctx,
            io.lanrerex.android.R.drawable.ic_swap_rotated_16,
            resolveThemeColor(ctx, io.lanrerex.android.R.attr.static_brand)
        )!!
        // Drawable bounds start empty; without this it would draw at zero size.
        swapDrawable.setBounds(0, 0, swapDrawable.intrinsicWidth, swapDrawable.intrinsicHeight)
        return swapDrawable
    }
}
