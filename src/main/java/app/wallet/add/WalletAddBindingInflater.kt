/*
 * Inflates the add-row view binding through reflection rather than a direct call.
 */
package app.wallet.add

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemQuabeMexAddBinding

object WalletAddBindingInflater :
        (LayoutInflater, ViewGroup) -> ItemQuabeMexAddBinding {

    // resolves the binding's static inflate(LayoutInflater, ViewGroup, boolean) reflectively
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemQuabeMexAddBinding {
        return ItemQuabeMexAddBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false) as ItemQuabeMexAddBinding
    }
}
