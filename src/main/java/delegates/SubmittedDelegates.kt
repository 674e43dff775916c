package delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.ItemArrowBinding
import io.lanrerex.android.core.ui.databinding.ItemTransferableTokenBinding
import io.lanrerex.android.core.ui.databinding.ItemTransferableWalletBinding
import ui.delegates.ArrowBindingInflater
import ui.delegates.ItemDiffCallback
import ui.delegates.ItemDiffCallbackTypeMatcher
import ui.delegates.TransferableTokenDiffPredicate
import ui.delegates.TransferableTokenInflater
import ui.delegates.TransferableTokenInitializer
import ui.delegates.TransferableTokenItem
import ui.delegates.TransferableWalletDelegate
import ui.delegates.TransferableWalletDiffPredicate
import ui.delegates.TransferableWalletInflater
import ui.delegates.TransferableWalletItem

/** The arrow between the rows of a transfer (its item is an [ItemDiffCallback]). */
fun arrowDelegate() = adapterDelegateViewBinding<ItemDiffCallback, Any, ItemArrowBinding>(
    { inflater, parent -> ArrowBindingInflater(inflater, parent) },
    on = { item, items, position -> ItemDiffCallbackTypeMatcher()(item, items, position) },
    block = {},
)

/** A token and its amounts. */
fun tokenRowDelegate() = adapterDelegateViewBinding<TransferableTokenItem, Any, ItemTransferableTokenBinding>(
    TransferableTokenInflater,
    on = TransferableTokenDiffPredicate(),
    block = TransferableTokenInitializer,
)

/** The receiving wallet. */
fun transferableWalletDelegate() = adapterDelegateViewBinding<TransferableWalletItem, Any, ItemTransferableWalletBinding>(
    TransferableWalletInflater,
    on = TransferableWalletDiffPredicate(),
    block = TransferableWalletDelegate,
)
