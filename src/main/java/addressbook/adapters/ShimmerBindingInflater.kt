/*
 * Inflates the loading-placeholder row binding through reflection. It looks up the static
 * inflate(LayoutInflater, ViewGroup, Boolean) and calls it with false, leaving attachment to the
 * list. A missing method throws NoSuchMethodException, and a failure inside inflate comes back
 * wrapped by reflection.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookShimmerBinding

object ShimmerBindingInflater : (LayoutInflater, ViewGroup) -> ItemAddressBookShimmerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemAddressBookShimmerBinding {
        return ItemAddressBookShimmerBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemAddressBookShimmerBinding
    }
}
