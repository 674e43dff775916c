package swipe

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe to the left removes a row: while it is dragged, the uncovered part is painted in
 * [backgroundColor] with [icon] centred in it; a finished swipe is handed to [onItemSwiped].
 */
abstract class DeleteDerivedTouchHelper(
    private val icon: Drawable,
    backgroundColor: Int,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val paint = Paint().apply { color = backgroundColor }

    abstract fun onItemSwiped(viewHolder: RecyclerView.ViewHolder)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onItemSwiped(viewHolder)

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val row = viewHolder.itemView
        if (dX < 0) {
            val left = row.right + dX.toInt()
            c.drawRect(left.toFloat(), row.top.toFloat(), row.right.toFloat(), row.bottom.toFloat(), paint)
            val top = row.top + (row.height - icon.intrinsicHeight) / 2
            val iconLeft = maxOf(left, row.right - (row.height + icon.intrinsicWidth) / 2)
            icon.setBounds(iconLeft, top, iconLeft + icon.intrinsicWidth, top + icon.intrinsicHeight)
            icon.draw(c)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
