/*
 * Tells DiffUtil how to match and compare rows in a list that mixes derived wallets and derivation
 * path headers. Wallets are the same row when their addresses match, and unchanged only when fully
 * equal. Any two headers match and count as unchanged, and a wallet never matches a header.
 */
package derivation

import androidx.recyclerview.widget.DiffUtil
import io.lanrerex.android.presentation.model.DerivedWalletModel

class DerivedWalletDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem is DerivedWalletModel && newItem is DerivedWalletModel && oldItem == newItem) ||
                (oldItem is DerivationPathHeader && newItem is DerivationPathHeader)

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem is DerivedWalletModel && newItem is DerivedWalletModel && oldItem.address == newItem.address) ||
                (oldItem is DerivationPathHeader && newItem is DerivationPathHeader)
}
