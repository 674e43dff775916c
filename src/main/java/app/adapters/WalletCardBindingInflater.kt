/*
 * Inflates ItemWalletCardBinding by reflectively calling its static inflate(LayoutInflater,
 * ViewGroup, boolean) with a null receiver and attachToParent false, leaving attachment to the
 * RecyclerView.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWalletCardBinding

object WalletCardBindingInflater : (LayoutInflater, ViewGroup) -> ItemWalletCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemWalletCardBinding {
        return ItemWalletCardBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType,
        )(null, inflater, parent, false) as ItemWalletCardBinding
    }
}
