/*
 * Click handler whose untyped target and source are cast by kind: kind 0 expects a PopupWindow and
 * a SwapViewModel, any other kind a name-and-address callback and an adapter delegate holder.
 */
package app.swap2

import android.view.View
import android.widget.PopupWindow
import app.util4.BrowserLauncher
import bluetooth.AdapterItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class PopupClickListener(
    private val kind: Int,
    private val target: Any?,
    private val source: Any
) : View.OnClickListener {

    // kind 0 opens the price impact article from a popup; any other kind forwards an item's name and address.
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A kind paired with the wrong arguments fails here with ClassCastException.
                val window = target as PopupWindow
                val popup = source as SwapViewModel
                // The popup closes before the browser opens, with the view model's application as
                // context.
                window.dismiss()
                BrowserLauncher.openUrl(
                    popup.application,
                    "https://help.example/en/articles/what-is-price-impact-vs-price-slippage-in-defi"
                )
            }
            else -> {
                val callback = target as Function2<String, String, Unit>
                val adapterDelegate = source as AdapterDelegateViewBindingViewHolder<*, *>
                // The callback receives the item's name first, then its account address.
                val item = adapterDelegate.item as AdapterItem
                val name = item.name
                val address = item.account.getAddress()
                callback.invoke(name, address)
            }
        }
    }
}
