/*
 * Creates an ItemAssetsListEmptyBinding through reflection by calling its static
 * inflate(LayoutInflater, ViewGroup, boolean) and passing false, so the inflated view is not
 * attached to the parent.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemAssetsListEmptyBinding

object AssetsEmptyBindingInflater : (LayoutInflater, ViewGroup) -> ItemAssetsListEmptyBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemAssetsListEmptyBinding {
        // The receiver is null because inflate is static. A result of any other type ends in a
        // ClassCastException.
        return ItemAssetsListEmptyBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemAssetsListEmptyBinding
    }
}
