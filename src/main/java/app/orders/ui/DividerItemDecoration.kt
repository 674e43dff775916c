/*
 * Adds a small gap and draws a divider line between neighbouring wallet cells whose root addresses
 * differ, reading the items from a ListDelegationAdapter. getItemOffsets reserves space below an
 * item by its adapter position. onDraw walks the attached children pair by pair and paints the
 * drawable just under the upper child. Both go through isDifferentRoot, so the gap and the line
 * appear for the same pairs. The resources are resolved once in init and reused on every layout
 * and draw pass.
 */
package app.orders.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.common.ext.dpToPxInt
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawableNonNull
import io.lanrerex.android.R
import ui.cells.WalletCellItem

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable
    private val dividerHeight: Int
    private val horizontalPadding: Int
    private val bottomOffset: Int

    init {
        // Gap under a boundary item, fixed at 1dp whatever height the drawable has.
        bottomOffset = context.dpToPxInt(1)
        horizontalPadding = context.getDimension2(R.dimen.space_16).toInt()
        divider = context.getTintedDrawableNonNull(R.drawable.divider_border_2ry, null)
        dividerHeight = divider.intrinsicHeight
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.getAdapter()
        val delegationAdapter: ListDelegationAdapter<List<Any>>?
        val childPosition = parent.getChildAdapterPosition(view)
        // With no adapter the count is 0, so the check below fails for every position and no
        // offset is set.
        val adapterPosition = if (adapter != null) {
            adapter.getItemCount()
        } else {
            0
        }
        delegationAdapter = adapter as? ListDelegationAdapter<List<Any>>
        // The last item never gets a gap. A detached view reports position -1, which getOrNull
        // turns into null, so it never counts as a boundary.
        if (childPosition < adapterPosition - 1) {
            val curItem = delegationAdapter?.items?.getOrNull(childPosition)
            val nextItem = delegationAdapter?.items?.getOrNull(childPosition + 1)
            if (isDifferentRoot(curItem, nextItem)) {
                outRect.bottom = bottomOffset
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        val delegationAdapter: ListDelegationAdapter<List<Any>>?
        delegationAdapter = adapter as? ListDelegationAdapter<List<Any>>
        val childCount = parent.childCount - 1
        // Pairs each attached child with the one after it, so 3 children give the pairs (0,1) and
        // (1,2).
        for (i in 0..<childCount) {
            val child = parent.getChildAt(i)
            val nextChild = parent.getChildAt(i + 1)
            // Children are matched to items by adapter position, so a child without a position
            // gives null and no line is drawn.
            val curItem = delegationAdapter?.items?.getOrNull(parent.getChildAdapterPosition(child))
            val nextItem = delegationAdapter?.items?.getOrNull(parent.getChildAdapterPosition(nextChild))
            if (isDifferentRoot(curItem, nextItem)) {
                // The line starts at the child's bottom edge, is dividerHeight pixels tall, and
                // its left edge is inset by the parent's left padding plus horizontalPadding.
                val left = parent.paddingLeft + horizontalPadding
                val top = child.bottom
                // Right edge mirrors left, subtracting paddingRight and the horizontal padding.
                val right = parent.width - parent.paddingRight - horizontalPadding
                val bottom = child.bottom + dividerHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }

    /**
     * A boundary exists only between two WalletCellItems. A missing root on either side counts as
     * a boundary; otherwise the roots are compared, so roots A and A give false and roots A and B
     * give true.
     */
    private fun isDifferentRoot(firstItem: Any?, secondItem: Any?): Boolean {
        return if (firstItem !is WalletCellItem || secondItem !is WalletCellItem) {
            false
        } else if (firstItem.data.rootAddress == null || secondItem.data.rootAddress == null) {
            true
        } else {
            firstItem.data.rootAddress != secondItem.data.rootAddress
        }
    }
}
