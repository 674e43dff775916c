/*
 * Turns each wallet-group holder into a host for a nested vertical list of wallet cards. Once per
 * holder, it gives the inner recycler a linear layout manager and its own delegation adapter. That
 * adapter's single delegate handles WalletData items and routes card taps to onWalletClick.
 * WalletGroupBindAction then receives the same adapter and the holder for later binds.
 */
package hdwallet.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import derivation.WalletGroup
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.databinding.ItemHdWalletGroupBinding
import io.lanrerex.android.databinding.ItemWalletCardPickerBinding

class HdWalletGroupDelegate(
    private val onWalletClick: (String, Boolean) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<WalletGroup, ItemHdWalletGroupBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<WalletGroup, ItemHdWalletGroupBinding>) {
        holder.binding.groupRecycler.layoutManager = LinearLayoutManager(holder.context)

        // The adapter is built per holder, so each group keeps its own inner adapter. Only
        // WalletData items match its one delegate.
        val adapter = ListDelegationAdapter<List<Any>>(
            adapterDelegateViewBinding<WalletData, Any, ItemWalletCardPickerBinding>(
                WalletCardPickerBindingInflater,
                WalletDataMatcher(),
                block = WalletCardDelegate(
                    object :
                        (String, Boolean) -> Unit {
                        // Passes the address and the backup flag on unchanged.
                        override fun invoke(address: String, isPhraseBackedUp: Boolean) {
                            onWalletClick.invoke(address, isPhraseBackedUp)
                        }
                    }
                ),
                layoutInflater = WalletCardLayoutInflater,
            )
        )

        // The adapter is attached to the recycler before the bind action is registered, and that
        // same instance is handed to the action.
        holder.binding.groupRecycler.adapter = adapter
        holder.bind(WalletGroupBindAction(adapter, holder))
    }
}
