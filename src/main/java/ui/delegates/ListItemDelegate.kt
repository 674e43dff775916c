/*
 * Prepares an NFT list row once for each view holder. It rounds the image corners, sends touches
 * through a gesture detector and clicks to the tab callback, then registers a binder that gets
 * theme colors and a fallback cover icon.
 */
package ui.delegates

import android.view.GestureDetector
import app.common.ext.createIconInfo
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ItemNftListBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Delegate for displaying NFT items in a list layout.
 */
internal class ListItemDelegate(
    private val clickListener: ListTabCallback
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override operator fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<*, *>) {
        // The cast is unchecked, so it holds only while this delegate is registered for NftItem
        // rows with ItemNftListBinding.
        @Suppress("UNCHECKED_CAST")
        val holder = viewHolder as AdapterDelegateViewBindingViewHolder<NftItem, ItemNftListBinding>
        val binding = holder.binding.apply {
            imageView.clipToOutline = true
            imageView.outlineProvider = RoundedOutlineProvider(
                holder.context.getDimension2(R.dimen.space_16),
                circular = false
            )
        }

        val context = holder.context
        // Each holder gets its own detector, built with that holder's gesture listener and handed
        // to the touch listener below.
        val detector = GestureDetector(context, NftItemGestureListener(holder))

        binding.rootView.setOnTouchEventListener(NftItemTouchListener(holder, detector))
        binding.root.setOnClickListener(NftItemClickListener(holder, clickListener))

        // The colors and the fallback icon are resolved once here rather than on each bind. The
        // `!!` throws if createIconInfo returns null.
        holder.bind(
            NftListItemBinder(
                holder,
                context.createIconInfo(R.drawable.ic_cover_image_48, R.attr.text_icons_gray_300)!!,
                NftImageTarget(holder),
                context.resolveThemeColor(R.attr.text_icons_gray_500),
                context.resolveThemeColor(R.attr.text_icons_main),
                context.resolveThemeColor(R.attr.text_icons_gray_400),
            )
        )
    }
}
