/*
 * Sets up a bookmark row once for each view holder. It clips the icon to a rounded outline, sends
 * taps and long presses to the listener, and registers BookmarkIconBinder as the bind callback
 * that fills in each item. The long-press menu holds four ActionMenuItem entries, with action
 * codes 0 to 3 for copy link, share, edit and delete in that order. BookmarkLongClickListener
 * receives this list together with the listener.
 */
package app.web3.bookmark

import app.common.ext.getDimension2
import io.lanrerex.android.databinding.ItemWeb3BookmarkNewBinding
import popup.ActionMenuItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.delegates.ItemClickListener
import ui.listing.ImageTitleItem
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.R

class BookmarkItemBinder(
    listener: Web3CatalogListener
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    private val listener = listener

    override fun invoke(adapterDelegate: AdapterDelegateViewBindingViewHolder<*, *>) {
        val binding = adapterDelegate.binding as ItemWeb3BookmarkNewBinding

        // clipToOutline makes the icon clip its drawing to the outline provider set below, so
        // whatever image it shows gets corners of radius space_16.
        binding.bookmarkIcon.clipToOutline = true
        val context = adapterDelegate.context
        val radius = context.getDimension2(R.dimen.space_16)
        val provider = RoundedOutlineProvider(radius, true)
        binding.bookmarkIcon.outlineProvider = provider

        binding.root.setOnClickListener(
            ItemClickListener(listener, adapterDelegate, 1)
        )
        // The list is built once per holder, and every item that holder later shows uses the same
        // list.
        val items: MutableList<ActionMenuItem> = ArrayList()
        items.add(
            ActionMenuItem(
                action = 0,
                iconRes = R.drawable.ic_copy_24,
                iconTintRes = R.attr.text_icons_main,
                textColorRes = R.attr.text_icons_gray_500,
                title = context.getString(R.string.action_web3_bookmark_copy_link_button)
            )
        )
        items.add(
            ActionMenuItem(
                action = 1,
                iconRes = R.drawable.ic_share_24,
                iconTintRes = R.attr.text_icons_main,
                textColorRes = R.attr.text_icons_gray_500,
                title = context.getString(R.string.action_share)
            )
        )
        items.add(
            ActionMenuItem(
                action = 2,
                iconRes = R.drawable.ic_edit_24,
                iconTintRes = R.attr.text_icons_main,
                textColorRes = R.attr.text_icons_gray_500,
                title = context.getString(R.string.action_web3_bookmark_edit_button)
            )
        )
        // Delete uses the error color for both the icon tint and the text, unlike the other three
        // entries, which pair the main icon tint with gray text.
        items.add(
            ActionMenuItem(
                action = 3,
                iconRes = R.drawable.ic_delete_24,
                iconTintRes = R.attr.text_icons_error,
                textColorRes = R.attr.text_icons_error,
                title = context.getString(R.string.text_delete)
            )
        )

        // The cast assumes this binder is only used with holders whose item is ImageTitleItem and
        // whose binding is ItemWeb3BookmarkNewBinding. The binding cast above already depends on
        // the second of these.
        binding.root.setOnLongClickListener(
            @Suppress("UNCHECKED_CAST")
            BookmarkLongClickListener(
                adapterDelegate as AdapterDelegateViewBindingViewHolder<ImageTitleItem, ItemWeb3BookmarkNewBinding>,
                items,
                listener
            )
        )

        // bind only registers the callback, which then runs on each item binding. Everything above
        // it runs once when the holder is created, not on every bind.
        @Suppress("UNCHECKED_CAST")
        adapterDelegate.bind(
            BookmarkIconBinder(
                holder = adapterDelegate as AdapterDelegateViewBindingViewHolder<ImageTitleItem, ItemWeb3BookmarkNewBinding>
            )
        )
    }
}
