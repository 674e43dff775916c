/*
 * One listener class serves three different views. Because target and payload are cast only when a
 * click arrives, each kind must be created with the target and payload types its branch casts to.
 */
package addressbook.adapters

import android.view.View
import app.orders.ui.OnSolverImageClickListener
import app.orders.ui.OrderFillItem
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.design.TokenValueView
import ui.cells.TokenValueCell
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Click listener shared by several views; [kind] selects the handler:
 * 0 a wallet item, 1 an order fill item, anything else a token value title action.
 */
class DelegateClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val callback = target as AddressBookCallback
                val delegate = payload as AdapterDelegateViewBindingViewHolder<*, *>
                // The wallet is read from the holder at tap time, so it is whatever item the
                // holder shows then.
                callback.onWalletClick(delegate.item as WalletData)
            }
            1 -> {
                val blur = target as OnSolverImageClickListener
                val delegate = payload as AdapterDelegateViewBindingViewHolder<*, *>
                // Same pattern as kind 0, but the target is an OnSolverImageClickListener and the
                // holder's item must be an OrderFillItem.
                blur.onOrderFillClick(delegate.item as OrderFillItem)
            }
            else -> {
                val valueView = target as TokenValueView
                val title = payload as TokenValueCell.Title
                val listener = valueView.onTitleActionClick
                // The title action fires only when the view has a listener and the title carries
                // an action id. If either is null, the click does nothing.
                if (listener != null) {
                    val actionId = title.actionId
                    if (actionId != null) {
                        listener.invoke(actionId)
                    }
                }
            }
        }
    }
}
