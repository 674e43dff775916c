/*
 * Inflates the wallet-group row binding by calling its static inflate method through reflection,
 * with a null receiver and false so the view is not attached to the parent.
 */
package hdwallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemHdWalletGroupBinding

internal object WalletGroupBindingInflater : (LayoutInflater, ViewGroup) -> ItemHdWalletGroupBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemHdWalletGroupBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemHdWalletGroupBinding
}
