/*
 * Handles clicks for two kinds of rows, with callbackClass choosing how target is read. For 0,
 * target is a nullable popup callback. The bound SettingItem's popup content becomes a
 * MessageDialogRequest anchored at the clicked view, with an optional button that closes the
 * window and opens the link. For any other value, target is a catalog listener that receives the
 * bound ImageTitleItem.
 */
package ui.delegates

import android.view.View
import app.web3.bookmark.Web3CatalogListener
import app.util4.BrowserLauncher
import popup.ButtonActions
import popup.MessageDialogRequest
import ui.listing.ImageTitleItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ItemClickListener(
    target: Any?,
    delegate: AdapterDelegateViewBindingViewHolder<*, *>,
    callbackClass: Int,
): View.OnClickListener {

    private val target = target
    private val delegate = delegate
    private val callbackClass = callbackClass

    override fun onClick(hostView: View?) {
        // 0 shows the setting's popup message, any other value forwards a catalog item tap
        when (callbackClass) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = target as ((MessageDialogRequest) -> Unit)?
                if (listener != null) {
                    // The two !! assertions require a SettingItem with a non-null popupMessage and
                    // a non-null clicked view. SettingSwitchBinder attaches this listener only
                    // when popupMessage is set.
                    val popupMessage = (delegate.item as SettingItem).popupMessage!!
                    val anchor = hostView!!
                    // The icon has no place in the anchored popup; the button opens the link.
                    listener(
                        MessageDialogRequest(
                            anchor,
                            popupMessage.message,
                            popupMessage.title,
                            popupMessage.buttonText?.let { text ->
                                ButtonActions.ButtonAction(text) { window ->
                                    window.dismiss()
                                    // The window is dismissed first; with a null link, the button
                                    // only closes it. The browser context comes from the anchor
                                    // captured at click time.
                                    popupMessage.link?.let { BrowserLauncher.openUrl(anchor.context, it) }
                                }
                            },
                        )
                    )
                }
            }
            else -> {
                // This cast is non-nullable, so target must be set for this branch, unlike the 0
                // branch, which skips a null callback.
                @Suppress("UNCHECKED_CAST")
                val listener = target as Web3CatalogListener
                // The item from delegate.item must be an ImageTitleItem here.
                listener.onItemTapped(delegate.item as ImageTitleItem)
            }
        }
    }
}
