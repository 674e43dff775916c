/*
 * Shows the showcase dialog's elevation shadow unless the last child's bottom exactly meets the
 * visible bottom, and moves the header image up for parallax.
 */
package zenlelor

import android.view.View
import androidx.core.widget.NestedScrollView
import io.lanrerex.android.feature.showcase.api.ShowcaseDialog

internal class ShowcaseScrollListener(private val showcase: ShowcaseDialog<*>) :
    NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        dy: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // A scroll view with no children is left unchanged.
        val child = view.getChildAt(view.childCount - 1) ?: return

        val parentBottom = view.run { scrollY + height - paddingBottom }
        val diff = child.bottom - parentBottom
        val elevationView = showcase.binding.elevationView
        // Example: child bottom 1200, height 800, no padding. At scroll 0, diff is 400 and the
        // shadow shows; at scroll 400, diff is 0 and it hides.
        elevationView.visibility = if (diff != 0) View.VISIBLE else View.GONE

        showcase.binding.headerImage.apply {
            // dy holds the absolute scroll position, not a delta, so at 100 px scrolled the header
            // sits 30 px up.
            translationY = -dy * 0.3f
        }
    }
}
