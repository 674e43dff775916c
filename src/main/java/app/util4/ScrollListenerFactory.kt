/*
 * Builds, on each invoke, a scroll listener that raises the Z translation of every view in
 * holder.items as the scrolled view moves, capped by holder.threshold.
 */
package app.util4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.dpToPx
import kotlin.math.min

class ScrollListenerFactory(
    private val holder: ScrollAttachment
) : () -> Any {

    override fun invoke(): Any {
        return View.OnScrollChangeListener { view, _, _, _, _ ->
            holder.items?.forEach {
                // RecyclerView scrolls its content without changing its own scrollY, hence the
                // computed offset.
                val offset = if (view is RecyclerView) {
                    view.computeVerticalScrollOffset()
                } else {
                    view?.scrollY ?: 0
                }

                // A quarter of the offset, capped: if the threshold converts to 8 px, an offset of
                // 40 gives min(10, 8) = 8.
                val elevation = min(
                    offset / 4f,
                    it.context.dpToPx(holder.threshold)
                )

                it.translationZ = elevation
            }
        }
    }
}
