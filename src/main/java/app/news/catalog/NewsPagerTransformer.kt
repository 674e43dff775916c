/*
 * Shifts each ViewPager2 page toward the current page so the neighbouring pages peek in from the
 * sides, with the shift mirrored for right-to-left layouts.
 */
package app.news.catalog

import androidx.core.view.ViewCompat
import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.common.ext.getDimension2
import io.lanrerex.android.R

class NewsPagerTransformer(context: Context) : ViewPager2.PageTransformer {
    private val outerGap = context.getDimension2(R.dimen.space_16)
    private val innerGap = context.getDimension2(R.dimen.space_8)

    override fun transformPage(page: View, position: Float) {
        val viewPager = page.parent.parent as ViewPager2
        // Example: with the two gaps summing to 24 px, the page at position 1 moves by -24 px in
        // left-to-right layouts and +24 px in right-to-left ones.
        val offset = position * -(innerGap + outerGap)
        if (ViewCompat.getLayoutDirection(viewPager) == View.LAYOUT_DIRECTION_RTL) {
            // RTL layout direction
            page.translationX = -offset
        } else {
            // LTR
            page.translationX = offset
        }
    }
}
