/*
 * Matches an entry only when it is an AmountInputPercentView.PercentOption; the list and index
 * arguments are ignored.
 */
package app.ui.gas

import io.lanrerex.android.design.customViews.AmountInputPercentView

class AmountInputPercentMatcher : Function3<Any?, List<*>, Int, Boolean> {
    override fun invoke(
        p1: Any?,
        p2: List<*>,
        p3: Int,
    ): Boolean = p1 is AmountInputPercentView.PercentOption
}
