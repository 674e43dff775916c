/*
 * Shows wallet cards in a list through a single view-binding delegate, whose views are filled by
 * WalletCardBinder. The adapter holds the click listeners and the balance-hidden provider, and the
 * binder reads them on each bind. Diffing identifies items by wallet address.
 */
package app.wallets.card

import androidx.recyclerview.widget.DiffUtil
import app.ui.list.BaseListAdapter
import io.lanrerex.android.design.customViews.WalletCardView
import io.lanrerex.android.domain.model.WalletCardModel
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class WalletCardAdapter(
    val walletCardMenuClickListener: WalletCardView.MenuListener,
    val walletCardClickListener: WalletCardView.CardActionListener,
    val balanceHiddenProvider: () -> Boolean,
) : BaseListAdapter<WalletCardModel>(WalletCardDiffCallback()) {

    /**
     * Every WalletCardModel item matches this delegate. Its block registers a binder that knows
     * both the holder and this adapter.
     */
    init {
        delegates.addDelegate(
            adapterDelegateViewBinding(
                BindingInflater,
                { item, _, _ -> item is WalletCardModel },
                block = { bind(WalletCardBinder(this, this@WalletCardAdapter)) },
                layoutInflater = ViewGroupLayoutInflater
            )
        )
    }

    class WalletCardDiffCallback : DiffUtil.ItemCallback<WalletCardModel>() {
        override fun areContentsTheSame(oldItem: WalletCardModel, newItem: WalletCardModel): Boolean =
            oldItem == newItem

        /**
         * The same address means the same card, so a changed wallet is updated in place.
         * areContentsTheSame then decides whether the card is rebound.
         */
        override fun areItemsTheSame(
            oldItem: WalletCardModel,
            newItem: WalletCardModel
        ): Boolean = oldItem.walletData.walletAddress == newItem.walletData.walletAddress
    }
}
