/*
 * Recomputes the controller's height-based state whenever the background view's layout changes its
 * height. It resets currentOffset and maxOffset to the full height, derives collapsedTop and moves
 * the list's top padding to it. It then resizes the drawable before updateMinOffset runs. Layouts
 * that keep the height are ignored.
 */
package app.collapsing

import android.view.View
import app.common.ext.getDimension2
import io.lanrerex.android.R

class HeightLayoutListener(
    private val owner: CollapsingController,
    private val viewsHolder: ViewsHolder
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) = with(owner) {
        if (height != view.height) {
            height = view.height
            currentOffset = height.toInt()
            maxOffset = currentOffset

            collapsedTop =
                height - viewsHolder.root.context.getDimension2(R.dimen.space_24).toInt()

            with(viewsHolder.recyclerView) {
                setPadding(
                    paddingLeft,
                    collapsedTop,
                    paddingRight,
                    paddingBottom
                )
            }

            background.run {
                if (height != this@with.height) {
                    height = this@with.height
                    invalidateSelf()
                }
            }
            updateMinOffset()
        }
    }
}
