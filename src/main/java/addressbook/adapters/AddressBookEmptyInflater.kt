/*
 * Creates the empty-state row binding by calling ItemAddressBookEmptyBinding's static
 * three-argument inflate method through reflection.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookEmptyBinding
import kotlin.jvm.internal.Lambda

/**
 * Inflates the binding through its static inflate method
 */
object AddressBookEmptyInflater : Lambda<ItemAddressBookEmptyBinding>(2),
    Function2<LayoutInflater, ViewGroup, ItemAddressBookEmptyBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemAddressBookEmptyBinding {
        // There is no instance, so the receiver is null. Passing false means the row is measured
        // against parent but not added to it; the list attaches it later.
        return ItemAddressBookEmptyBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            .invoke(null, inflater, parent, false) as ItemAddressBookEmptyBinding
    }
}
