package hdwallet.adapter

import android.view.View
import delegationdsl.AdapterDelegateViewHolder
import io.lanrerex.android.presentation.model.DerivedWalletModel
import io.lanrerex.android.databinding.ItemWalletDerivedBinding

/**
 * Reads holder.item at click time, so a recycled holder reports its current wallet.
 */
internal class DerivedWalletClickListener(
    private val holder: AdapterDelegateViewHolder<DerivedWalletModel, ItemWalletDerivedBinding>,
    private val onClick: (DerivedWalletModel) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        onClick.invoke(holder.item)
    }
}
