/*
 * Builds an ItemAssetsListEmptyBinding the same way, through the static inflate method found by
 * reflection. It passes attachToParent as false, so the list still decides when to attach the row.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemAssetsListEmptyBinding

object AssetsEmptyBindingInflaterAlt : (LayoutInflater, ViewGroup) -> ItemAssetsListEmptyBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemAssetsListEmptyBinding {
        return ItemAssetsListEmptyBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemAssetsListEmptyBinding
    }
}
