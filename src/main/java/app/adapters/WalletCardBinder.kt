/*
 * Binds a WalletCardItem to its card view. It does either a partial update chosen by the first
 * payload or a full bind of every field, then always refreshes visibility and balance hiding.
 */
package app.adapters

import android.view.View
import io.lanrerex.android.databinding.ItemWalletCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class WalletCardBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<WalletCardItem, ItemWalletCardBinding>,
    private val onSelect: (String) -> Unit,
    private val balanceHiddenProvider: () -> Boolean,
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        holder.binding.walletCardView
            .apply {
                // For example, payload [1] updates only the amount. An empty list, a non-Int
                // payload, or any other Int does a full bind.
                when (p1.firstOrNull() as? Int) {
                    0 -> setCover(holder.item.cover)
                    1 -> setAmount(holder.item.amount)
                    2 -> setTitle(holder.item.title)
                    else -> {
                        holder.item.walletData.derivationPath?.let(::setDerivationPath)
                        setTitle(holder.item.title)
                        setAddress(holder.item.walletData.walletAddress, onSelect)
                        setAmount(holder.item.amount)
                        setChip(holder.item.walletData)
                        setCover(holder.item.cover)
                        holder.binding.root.setBackgroundColor(holder.item.backgroundColor)
                    }
                }
                // A cover with backgroundResId 0 leaves the card INVISIBLE, which keeps its layout
                // space. The balance provider is queried again on each bind.
                visibility = if (holder.item.cover.backgroundResId == 0) View.INVISIBLE else View.VISIBLE
                setBalanceHidden(balanceHiddenProvider.invoke())
            }
    }
}
