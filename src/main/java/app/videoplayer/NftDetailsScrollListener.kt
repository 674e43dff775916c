/*
 * On every scroll of the details screen, picks a background colour for the scroll position and
 * switches the navigation bar icon style by that colour's relative luminance.
 */
package app.videoplayer

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.common.ext.WindowUtils
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsFragment

internal class NftDetailsScrollListener(
    private val fragment: NftDetailsFragment,
) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) = with(fragment) {
        val contentView = contentView ?: binding().contentShimmer
        val contentTop = (contentView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        val incTop = contentTop - topInset / 2
        // Three bands. Example: topMargin 400, topInset 100, height 600. Scroll up to 350 uses the
        // gradient start colour, or the default if it is null or transparent. Past 950 uses the
        // default. Between them, the content colour is used, then the gradient start colour, then
        // the default.
        val backgroundColor = if (view.scrollY <= incTop) {
            gradientStartColor.takeIf { it != null && it != Color.TRANSPARENT } ?: defaultBackgroundColor.value
        } else {
            if (view.scrollY > contentTop + contentView.height - topInset / 2) {
                defaultBackgroundColor.value
            } else {
                contentBackgroundColor ?: gradientStartColor ?: defaultBackgroundColor.value
            }
        }
        // relative luminance of the background color
        val luminance = Color.red(backgroundColor) / 255f * 0.2126f +
            Color.green(backgroundColor) / 255f * 0.7152f +
            Color.blue(backgroundColor) / 255f * 0.0722f
        // The weights sum to 1, so white scores 1.0 and counts as light, while grey 128 scores
        // about 0.50 and does not.
        val isLight = luminance > 0.75f
        WindowUtils.setLightNavigationBarIcons(
            requireActivity().window,
            isLight
        )
    }
}
