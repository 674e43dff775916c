/*
 * Inflates the wallet row binding through reflection. It calls the static inflate(LayoutInflater,
 * ViewGroup, Boolean) with attachToParent false, so the list adds the view itself. If the method
 * is absent, getMethod throws NoSuchMethodException.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookWalletBinding

object WalletBindingInflater : (LayoutInflater, ViewGroup) -> ItemAddressBookWalletBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemAddressBookWalletBinding {
        return ItemAddressBookWalletBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemAddressBookWalletBinding
    }
}
