/*
 * Produces an ItemDefaultAvatarBinding by reflectively calling the binding class's static
 * inflate(LayoutInflater, ViewGroup, Boolean) method.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemDefaultAvatarBinding
import kotlin.jvm.internal.Lambda

/**
 * Inflates the binding through its static inflate method
 */
object DefaultAvatarInflater : Lambda<ItemDefaultAvatarBinding>(2),
    Function2<LayoutInflater, ViewGroup, ItemDefaultAvatarBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemDefaultAvatarBinding {
        // Passing null as the receiver invokes the static method. Passing false returns the view
        // unattached to parent, leaving insertion to the adapter.
        return ItemDefaultAvatarBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            .invoke(null, inflater, parent, false) as ItemDefaultAvatarBinding
    }
}
