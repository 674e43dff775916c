package walletcard

import app.adapters.WalletCardBindingInflater
import app.adapters.WalletCardDelegate
import app.adapters.WalletCardItem
import app.adapters.WalletCardItemPredicate
import app.adapters.WalletCardViewCreator
import listdelegate.BindingAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The delegate of a [WalletCardItem] row: the wallet's card, blurred while [balanceHiddenProvider]
 * says so; a tap on its address goes to [onCopyAddress].
 */
fun buildWalletCardConfig(
    balanceHiddenProvider: () -> Boolean,
    onCopyAddress: (String) -> Unit,
): AdapterDelegate<List<Any>> = BindingAdapterDelegate<WalletCardItem, Any, _>(
    WalletCardBindingInflater,
    WalletCardItemPredicate(),
    WalletCardDelegate(balanceHiddenProvider, onCopyAddress),
    WalletCardViewCreator,
)
