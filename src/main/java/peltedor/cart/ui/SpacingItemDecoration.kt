/*
 * Puts vertical space between cart rows. Every item gets the spacing below it, and only the item
 * at adapter position 0 also gets it above.
 */
package peltedor.cart.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int
): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        with(outRect) {
            bottom = spacing

            // A view being removed reports NO_POSITION (-1), so it never gets the top gap.
            if(parent.getChildAdapterPosition(view) == 0) {
                top = spacing
            }
        }
    }
}
