package ui.delegates

import android.view.View
import app.web3.bookmark.Web3CatalogListener
import popup.MessageDialogRequest
import ui.listing.ImageTitleItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * callbackClass decides the cast applied to target. For 0 it must be a (MessageDialogRequest) ->
 * Unit; for any other value, a Web3CatalogListener.
 */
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
            // A null listener makes the tap do nothing.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = target as ((MessageDialogRequest) -> Unit)?
                if (listener != null) {
                    // Throws if the SettingItem has no popupMessage or hostView is null.
                    // SettingSwitchBinder attaches this listener only when popupMessage is set.
                    val popupMessage = (delegate.item as SettingItem).popupMessage!!
                    listener(
                        MessageDialogRequest(
                            hostView!!,
                            popupMessage.title,
                            popupMessage.message,
                            popupMessage.icon,
                            popupMessage.buttonText,
                            popupMessage.link
                        )
                    )
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val listener = target as Web3CatalogListener
                // The item from delegate.item must be an ImageTitleItem here.
                listener.onItemTapped(delegate.item as ImageTitleItem)
            }
        }
    }
}
