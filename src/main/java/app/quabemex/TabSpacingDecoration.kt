/*
 * Adds bottom spacing under "add wallet" rows by looking up each child's item in the holder's
 * adapter.
 */
package app.quabemex

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.getDimension2
import app.wallet.add.WalletAddItem
import io.lanrerex.android.R

class TabSpacingDecoration(val holder: TabPickerAdapter.TabPickerViewHolder) : RecyclerView.ItemDecoration() {
  private val spacing = holder.context.getDimension2(R.dimen.space_8).toInt()
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    // A view being removed can report NO_POSITION, and getOrNull then yields null, so it gets no
    // offset.
    val position = parent.getChildAdapterPosition(view)
    val item = holder.adapter.items?.getOrNull(position)
    // Extra space below the "add wallet" item
    if (item is WalletAddItem) outRect.bottom = spacing
  }
}
