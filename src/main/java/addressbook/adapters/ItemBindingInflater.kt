/*
 * Inflates ItemAddressBookBinding by calling its static inflate(LayoutInflater, ViewGroup,
 * boolean) through reflection.
 */
package addressbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding

internal object ItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ItemAddressBookBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemAddressBookBinding {
        // The receiver is null because inflate is static; attachToParent is false, so the parent
        // only supplies layout params and the list attaches the view itself.
        return ItemAddressBookBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemAddressBookBinding
    }
}
