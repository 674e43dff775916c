/*
 * A MotionLayout that shares nested scrolling with a CustomSwipeRefreshLayout child. Touch scrolls
 * from the pager_scroll view go to the motion transition first and are then forwarded to the
 * refresh layout, which also gets their stop event. Scrolls coming from the refresh layout let its
 * first RecyclerView scroll upward before the transition takes any.
 */
package io.lanrerex.android.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import io.lanrerex.android.R
import io.lanrerex.android.design.customViews.mainpullrefresh.CustomSwipeRefreshLayout
import kotlin.math.max

class NestedSwipeRefreshMotionLayout(context: Context, attrs: AttributeSet?) :
    MotionLayout(context, attrs) {

    /**
     * Looked up by id on every access; null when the layout has no such child.
     */
    private val getScroll: CustomSwipeRefreshLayout?
        get() =
            findViewById(R.id.swipeRefreshLayout)

    override fun onStopNestedScroll(
        target: View, type: Int
    ) {
        if (
            target.id == R.id.pager_scroll
            && type == ViewCompat.TYPE_TOUCH
        ) {
            getScroll?.onStopNestedScroll(target)
        }
        super.onStopNestedScroll(target, type)
    }

    var nestedScrollOffset = 0

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Without interaction nothing is consumed, so the child keeps the whole scroll.
        if (!isInteractionEnabled) return
        if (
            target.id == R.id.pager_scroll
            && type == ViewCompat.TYPE_TOUCH
        ) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            if (consumed[1] >= 0) {
                getScroll?.onNestedPreScroll(target, dx, dy, consumed)
            }
            return
        }
        // Running sum of vertical deltas that never drops below zero: from 20, dy -30 gives 0 and
        // dy 50 gives 70. It is updated for every target except touch scrolls from pager_scroll.
        nestedScrollOffset = max(0, nestedScrollOffset + dy)
        if (target !is CustomSwipeRefreshLayout) {
            return super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
        val recyclerView: View = (0 until target.childCount)
            .map { target.getChildAt(it) }
            .firstOrNull { it is RecyclerView }
            ?: return super.onNestedPreScroll(target, dx, dy, consumed, type)
        if (dy < 0 && recyclerView.canScrollVertically(-1)) {
            // Список ещё может прокрутиться вверх — отдаём скролл ему
            return
        }
        // Когда не можем сами проскроллить - вызываем родления
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }
}
