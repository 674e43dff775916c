/*
 * Routes a click to one of three behaviours chosen by type. Each branch casts target and extra to
 * the types it expects, so a mismatched pair fails with a ClassCastException on click, not at
 * construction.
 */
package app.ui.stories

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import ui.cells.TouchHandler
import ui.cells.WalletCellItem

class AddressClickListener(private val type: Int, private val target: Any?, private val extra: Any): View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // Type 0 cancels a like. It hides the icon and removes the animation view from the
            // controller holder's parent, but only when that parent is a RelativeLayout. It then
            // ends the animator and unselects the like.
            0 -> {
                val holder = target as PromptController.Holder
                val controller = extra as PromptController

                holder.setLikeIconVisible(false)
                val parentLayout = controller.holder.parent as? RelativeLayout
                parentLayout?.removeView(holder.likeAnimationView)
                holder.likeAnimator.end()
                holder.setLikeSelected(false)
                return
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val optionsListener = target as ((ImageView, Any?, Boolean) -> Unit)?
                val adapterDelegate = extra as AdapterDelegateViewBindingViewHolder<*, *>

                // With a null listener the click does nothing; otherwise the listener gets the
                // options ImageView from the bound view, the item and false.
                if (optionsListener != null) {
                    val options = (adapterDelegate.binding as ItemAddressBookBinding).options
                    optionsListener.invoke(options, adapterDelegate.item, false)
                }
                return
            }
            else -> {
                // Any type other than 0 or 1 ends up here. The item must be a WalletCellItem; a
                // null handler skips the call.
                val touchHandler = target as TouchHandler?
                val adapterDelegate = extra as AdapterDelegateViewBindingViewHolder<*, *>

                touchHandler?.onItemAction(adapterDelegate.item as WalletCellItem)
            }
        }
    }
}
