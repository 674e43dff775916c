/*
 * Reports a tapped card's walletAddress and isPhraseBackedUp to the callback. Both are read from
 * the holder's item at click time, so a recycled card reports its current wallet.
 */
package hdwallet.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.databinding.ItemWalletCardPickerBinding

internal class WalletCardClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<WalletData, ItemWalletCardPickerBinding>,
    private val onWalletClick: (String, Boolean) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        onWalletClick.invoke(holder.item.walletAddress, holder.item.isPhraseBackedUp)
    }
}
