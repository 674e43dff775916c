/*
 * Routes a click to one of several unrelated screens: the integer actionType fixed at construction
 * picks the action, and the untyped target is cast to the type that action needs. Each instance is
 * bound to one action and one target. If the target's type does not match its code, the cast
 * throws ClassCastException when the view is clicked, not when the listener is built.
 */
package app.peltedor.ui

import android.view.View
import app.common.ext.sendEmptyBottomSheetResult
import app.peltedor.analytics.PeltedorEvent
import app.peltedor.layer.ProductCardLayerView
import app.peltedor.layer.PeltedorLayerView
import app.ui.gas.Eip1559GasView
import app.ui.input.ClearableInputView
import app.ui.swap.SwapInfoViewModel
import app.util4.BrowserLauncher
import io.lanrerex.android.addressbook.delete.DeleteContactWarningFragment
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment

class ActionClickListener(
    val actionType: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes 0 to 5 each pick a fixed action. Any other value, such as 6 or -1, falls through
        // to the last branch and expects a BluetoothCheckFragment.
        when (actionType) {
            0 -> (target as BottomSheetHolder).updateState(CartSheetState.Default)
            1 -> {
                val selfType = target as ProductCardLayerView
                selfType.onUserReaction(PeltedorEvent.ProductCardClicked, selfType.peltedorLayerItem, null, null, null)
                val peltedorLayerItem = selfType.peltedorLayerItem
                val peltedorLayer = selfType.peltedorLayer
                PeltedorLayerView.Companion.handleProductClick(selfType, peltedorLayerItem, peltedorLayer.products, null)
            }
            2 -> {
                val selfType = target as ClearableInputView
                // With no edit text, nothing is cleared and onTextCleared is not called.
                selfType.editText?.let { editText ->
                    editText.text?.clear()
                    selfType.onTextCleared()
                }
            }
            3 -> {
                val selfType = target as DeleteContactWarningFragment
                selfType.sendEmptyBottomSheetResult("request_delete_contact")
                selfType.dismiss()
            }
            4 -> {
                val selfType = target as Eip1559GasView
                // Only the first INSTANT fee is used. If no such fee exists, or onItemClick is
                // unset, the click does nothing.
                selfType.fees.firstOrNull { fee ->
                    fee.priority == GasFee.GasFeePriority.INSTANT
                }?.let { fee ->
                    selfType.onItemClick?.invoke(fee)
                }
            }
            5 -> {
                val selfType = target as SwapInfoViewModel
                BrowserLauncher.openUrl(selfType.application, "https://help.wallet.example/en/articles/4585109-what-is-price-impact-vs-price-slippage-in-defi")
            }
            else -> {
                val fragment = target as BluetoothCheckFragment
                fragment.viewModel.close()
            }
        }
    }
}
