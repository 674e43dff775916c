/*
 * Inflates the ItemAddressBookWalletBinding used by two wallet delegates, calling the binding's
 * static inflate method found by reflection.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookWalletBinding

object WalletItemBindingInflater :
    ((LayoutInflater, ViewGroup) -> ItemAddressBookWalletBinding) {
    /**
     * The third argument, false, inflates with the parent's layout params but does not attach,
     * leaving that to the RecyclerView. A null result throws NullPointerException before the cast.
     */
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ItemAddressBookWalletBinding {
        return with(
            ItemAddressBookWalletBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(
                    null,
                    layoutInflater,
                    parent,
                    false
                )
        ) {
            (this
                ?: throw NullPointerException("null cannot be cast to non-null type io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookWalletBinding")) as ItemAddressBookWalletBinding
        }
    }
}
