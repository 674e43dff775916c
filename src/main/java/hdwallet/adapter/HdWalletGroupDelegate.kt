package hdwallet.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import delegation.DelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import delegationdsl.BindingListAdapterDelegate
import io.lanrerex.android.databinding.ItemHdWalletGroupBinding

/**
 * Sets up one group cell that holds its own nested list of wallet cards, forwarding card clicks to
 * the caller.
 */
class HdWalletGroupDelegate(
    private val onWalletClick: (String, Boolean) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<Any, ItemHdWalletGroupBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Any, ItemHdWalletGroupBinding>) {
        // Each holder gets its own layout manager, since one manager cannot be shared between two
        // RecyclerViews.
        holder.binding.walletRecycler.layoutManager = LinearLayoutManager(holder.context)

        // A fresh nested adapter per holder, so groups never share the wallet list they show.
        val adapter = DelegationAdapter(
            BindingListAdapterDelegate(
                WalletCardPickerBindingInflater,
                WalletDataMatcher(),
                WalletCardDelegate(
                    object :
                        (String, Boolean) -> Unit {
                        override fun invoke(address: String, isPhraseBackedUp: Boolean) {
                            onWalletClick.invoke(address, isPhraseBackedUp)
                        }
                    }
                ),
                WalletCardLayoutInflater,
            )
        )

        holder.binding.walletRecycler.adapter = adapter
        // The group's bind action receives this holder's nested adapter, the one set on the
        // recycler above.
        holder.bind(WalletGroupBindAction(adapter, holder))
    }
}
