/*
 * Fills a wallet card view from the holder's current item on every bind, taking listeners and the
 * balance-hidden flag from the adapter. Payloads are ignored, so each bind sets every field again.
 */
package app.wallets.card

import app.common.ext.resolveThemeColor
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.wallet.connection.ConnectionState
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemWalletCardMainBinding
import io.lanrerex.android.domain.model.WalletCardModel

class WalletCardBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<WalletCardModel, ItemWalletCardMainBinding>,
    private val adapter: WalletCardAdapter
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        with(holder.binding.rootView) {
            val walletData = holder.item.walletData
            setCover(holder.item.walletData.cover)
            setTitle(walletData.name)
            setAddress(walletData.walletAddress, adapter.walletCardMenuClickListener::onMenuAddressAction)
            setMenuClickListener(adapter.walletCardMenuClickListener)
            setCardClickListener(adapter.walletCardClickListener)
            setChip(walletData)
            // The provider is read at bind time, so a changed hidden setting only shows once the
            // items are rebound.
            setBalanceHidden(adapter.balanceHiddenProvider.invoke())
            setPortfolio(holder.item.portfolio)
            // A null balance passes null to setAmount. Otherwise the balance is formatted with a
            // color resolved from the holder context's theme.
            setAmount(
                holder.item.balance?.let { it ->
                    it.formatBalance(
                        holder.context,
                        holder.context.resolveThemeColor(R.attr.static_white_t_60)
                    )
                }
            )
            // Only a Connected state supplies its number; any other or null state passes an empty
            // string.
            setWalletConnectNumber(
                (holder.item.walletConnectState as? ConnectionState.Connected)?.number ?: ""
            )
        }
    }
}
