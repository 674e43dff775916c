/*
 * A base callback for swipe-to-dismiss on RecyclerView items that allows only left swipes and
 * never drag moves. While an item slides left, it paints a coloured strip over the uncovered area
 * and a right-aligned icon that fades in with distance. Subclasses must supply onSwiped.
 */
package app.util4

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

abstract class SwipeBackgroundCallback(private val icon: Drawable, private val backgroundColor: Int) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val background = ColorDrawable()
    private val iconWidth = icon.intrinsicWidth
    private val iconHeight = icon.intrinsicHeight

    override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemHeight = viewHolder.itemView.bottom - viewHolder.itemView.top
        // This is a swipe that has settled back, with no offset and the finger lifted.
        val isCanceled = dX == 0f && !isCurrentlyActive

        if (isCanceled) {
            // The CLEAR xfermode erases from right + dX to the item's right edge instead of
            // painting the background.
            c.drawRect(viewHolder.itemView.right + dX, viewHolder.itemView.top.toFloat(), viewHolder.itemView.right.toFloat(), viewHolder.itemView.bottom.toFloat(), clearPaint)
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        when {
            // Only leftward offsets paint anything. Other values go straight to the default
            // drawing.
            dX < 0 -> {
                // Draw the background behind the swiped item
                background.apply {
                    color = backgroundColor
                    setBounds((viewHolder.itemView.right + dX).toInt(), viewHolder.itemView.top, viewHolder.itemView.right, viewHolder.itemView.bottom)
                    draw(c)
                }

                // The icon is centred vertically and inset from the right edge by the same gap as
                // above it. For example, a 120 px item with a 48 px icon gives a 36 px offset and
                // margin.
                val deleteIconTop = viewHolder.itemView.top + (itemHeight - iconHeight) / 2
                val deleteIconMargin = (itemHeight - iconHeight) / 2
                val deleteIconLeft = viewHolder.itemView.right - deleteIconMargin - iconWidth
                val deleteIconRight = viewHolder.itemView.right - deleteIconMargin

                // The icon fades in once the translation passes the icon width and reaches full
                // opacity a quarter of the item width beyond that. For example, with a width of
                // 1000, an icon width of 48 and translationX of -150: (150 - 48) / 1000 * 1020 =
                // 104.
                val alpha = ((-viewHolder.itemView.translationX - iconWidth) / viewHolder.itemView.width * 255 * 4).toInt().coerceIn(0, 255)
                icon.apply {
                    this.alpha = alpha
                    setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconTop + iconHeight)
                    draw(c)
                }
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
