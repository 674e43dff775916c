package app.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ItemDecoration] that adds spacing to the edges of the view, respecting LTR/RTL
 * directions.
 *
 * The params are named to make sense in an LTR layout. Effectively:
 *
 * - If the layout direction is LTR, then:
 *      - "Start" refers to the LEFT edge.
 *      - "End" refers to the RIGHT edge.
 *
 * - If the layout direction is RTL, then:
 *      - "Start" refers to the RIGHT edge.
 *      - "End" refers to the LEFT edge.
 */
open class EdgeSpacingDecoration(
    val startSpacing: Int,
    val topSpacing: Int,
    val endSpacing: Int,
    val bottomSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.top = topSpacing
        outRect.bottom = bottomSpacing

        // Direction is read from the configuration, not from the view's own layout direction, so a
        // per-view override is ignored.
        val isRtl = view.context.resources.configuration.layoutDirection ==
            View.LAYOUT_DIRECTION_RTL
        outRect.left = if (!isRtl) startSpacing else endSpacing
        outRect.right = if (!isRtl) endSpacing else startSpacing
    }
}
