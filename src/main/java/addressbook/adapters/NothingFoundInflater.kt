/*
 * Inflates the nothing-found row binding by invoking ItemAddressBookNothingFoundBinding's static
 * inflate method through reflection.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookNothingFoundBinding
import kotlin.jvm.internal.Lambda

/**
 * Inflates the binding through its static inflate method
 */
object NothingFoundInflater : Lambda<ItemAddressBookNothingFoundBinding>(2),
    Function2<LayoutInflater, ViewGroup, ItemAddressBookNothingFoundBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAddressBookNothingFoundBinding {
        // The lookup needs the exact (LayoutInflater, ViewGroup, Boolean) signature. The null
        // receiver marks a static call, and false keeps the new view out of parent until the
        // adapter adds it.
        return ItemAddressBookNothingFoundBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            .invoke(null, inflater, parent, false) as ItemAddressBookNothingFoundBinding
    }
}
