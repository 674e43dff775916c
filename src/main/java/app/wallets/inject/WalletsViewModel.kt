/*
 * Shared state for wallet list screens: a loading flag, an adapter update binder that the fragment
 * attaches to its adapter, empty event hooks for subclasses, and mapping of wallet cards to cells.
 */
package app.wallets.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.common.ext.MathPrecision
import app.numberformat.NumberFormatter
import app.util4.AdapterUpdateFlows
import ui.cells.WalletCellItem
import io.lanrerex.android.domain.model.WalletCardModel

abstract class WalletsViewModel : BaseViewModel() {

    /**
     * Starts true so the skeleton shows until a subclass reports loaded data.
     */
    protected val loadingState: MutableLiveData<Boolean> = MutableLiveData(true)
    val loading: LiveData<Boolean> get() = loadingState

    val adapterBinder = AdapterUpdateFlows()

    open fun onWalletClick(item: WalletCellItem) {

    }

    open fun onWalletMenuClick(item: WalletCellItem) {

    }

    open fun onItemSelected(position: Int) {

    }

    companion object {
        fun List<WalletCardModel>.toWalletItems(): ArrayList<WalletCellItem> {
            return mapTo(ArrayList(size)) {
                val data = it.walletData
                // A missing balance or amount gives an empty string, never null, so every card
                // still yields a cell.
                val balance = it.balance?.let { walletBalance ->
                    walletBalance.balance?.let { amount ->
                        NumberFormatter.formatAbbreviated(amount, MathPrecision.LOOSE, walletBalance.appCurrency.symbol)
                    }
                }.orEmpty()
                WalletCellItem(data, balance, true)
            }
        }
    }
}
