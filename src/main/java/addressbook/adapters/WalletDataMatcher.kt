/*
 * Matches list entries that are WalletData so the adapter chooses the wallet delegate; items and
 * position are not consulted.
 */
package addressbook.adapters

import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlin.jvm.internal.Lambda

/**
 * Wallet data item type matcher for adapter
 */
class WalletDataMatcher (arity: Int) : Lambda<Boolean>(arity),
    Function3<@kotlin.ParameterName(name = "item") Any, @kotlin.ParameterName(name = "items") List<Any?>, @kotlin.ParameterName(name = "position") Int, Boolean> {
    override fun invoke(item: Any, items: List<Any?>, position: Int): Boolean {
        return item is WalletData
    }
}
