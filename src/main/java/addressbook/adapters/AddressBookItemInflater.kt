/*
 * Produces the address book row binding by finding ItemAddressBookBinding's static inflate method
 * through reflection and invoking it.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import kotlin.jvm.internal.Lambda

/**
 * Inflates the binding through its static inflate method
 */
object AddressBookItemInflater : Lambda<ItemAddressBookBinding>(2),
    Function2<LayoutInflater, ViewGroup, ItemAddressBookBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemAddressBookBinding {
        // The parameter types must match inflate(LayoutInflater, ViewGroup, Boolean) exactly for
        // getMethod to find it. The result is cast because Method.invoke returns Any.
        return ItemAddressBookBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            .invoke(null, inflater, parent, false) as ItemAddressBookBinding
    }
}
