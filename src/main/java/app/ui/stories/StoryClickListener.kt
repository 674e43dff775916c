/*
 * Dispatches a click to one of four behaviours chosen by type, and target and extra must match the
 * types each branch casts to. Type 0 toggles a story like on a prompt holder. Types 1 to 3 pass an
 * adapter delegate's item to a touch handler, a lambda or an ItemCallback.
 */
package app.ui.stories

import android.view.View
import android.widget.RelativeLayout
import app.ui.list.ItemCallback
import app.orders.ui.ListItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.cells.TouchHandler
import ui.cells.WalletCellItem

class StoryClickListener(private val type: Int, private val target: Any?, private val extra: Any): View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val holder = target as PromptController.Holder
                val controller = extra as PromptController

                // The status is read before it is flipped. When it is not liked, the like
                // animation starts and the like is selected. When it is liked, the animation view
                // is removed, the animator is ended and the like is unselected.
                if (!holder.likeView.likeStatus) {
                    holder.showLikeAnimationView()
                    holder.startLikeAnimation()
                    holder.setLikeSelected(true)
                } else {
                    val parentLayout = controller.holder.parent as? RelativeLayout
                    parentLayout?.removeView(holder.likeAnimationView)
                    holder.likeAnimator.end()
                    holder.setLikeSelected(false)
                }

                // The flip comes after the visuals, so the branch above sees the old status.
                holder.likeView.likeStatus = !holder.likeView.likeStatus

                val likeView = holder.likeView
                // Stats come from the story at storyIndex in the controller's group. A null index,
                // group or story list, or an index out of range, gives null.
                val likeStats = holder.storyIndex?.let { index ->
                    controller.storyGroup?.stories?.getOrNull(index)?.likeStats
                }
                likeView.likeStats = likeStats
                return
            }
            1 -> {
                val touchHandler = target as TouchHandler?
                val adapterDelegate = extra as AdapterDelegateViewBindingViewHolder<*, *>

                // Skipped when the handler is null; the item must be a WalletCellItem.
                touchHandler?.onItemClick(adapterDelegate.item as WalletCellItem)
                return
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val explorerClickListener = target as (Any?) -> Unit
                val adapterDelegate = extra as AdapterDelegateViewBindingViewHolder<*, *>

                explorerClickListener.invoke(adapterDelegate.item)
                return
            }
            else -> {
                // Every type above 2 lands here and needs a non-null ItemCallback and a ListItem.
                val callback = target as ItemCallback
                val adapterDelegate = extra as AdapterDelegateViewBindingViewHolder<*, *>

                callback.onItemSelected(adapterDelegate.item as ListItem)
            }
        }
    }
}
