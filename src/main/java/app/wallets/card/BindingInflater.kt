/*
 * Lets the adapter delegate inflate the wallet card item binding into a parent without attaching
 * it, by calling the binding's static inflate method.
 */
package app.wallets.card

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWalletCardMainBinding

object BindingInflater : (LayoutInflater, ViewGroup) -> ItemWalletCardMainBinding {
    /**
     * The false argument leaves attaching to the RecyclerView; if no matching inflate method
     * exists, getMethod throws at runtime.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemWalletCardMainBinding {
        // The generated binding's static inflate method is looked up by reflection.
        return ItemWalletCardMainBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemWalletCardMainBinding
    }
}
