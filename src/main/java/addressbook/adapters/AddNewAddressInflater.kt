/*
 * Builds an ItemAddNewAddressBinding for the adapter by looking up the binding class's static
 * inflate(LayoutInflater, ViewGroup, Boolean) method through reflection and calling it.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddNewAddressBinding
import kotlin.jvm.internal.Lambda

/**
 * Inflates the binding through its static inflate method
 */
object AddNewAddressInflater : Lambda<ItemAddNewAddressBinding>(2),
    Function2<LayoutInflater, ViewGroup, ItemAddNewAddressBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemAddNewAddressBinding {
        // The null receiver makes this a static call, and false inflates against parent for layout
        // params without attaching the view. If the method is absent, getMethod throws
        // NoSuchMethodException.
        return ItemAddNewAddressBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            .invoke(null, inflater, parent, false) as ItemAddNewAddressBinding
    }
}
