/*
 * Builds the NFT item binding for an adapter delegate by calling the binding's static inflate
 * method with attachToParent false, so the parent only supplies layout params.
 */
package belnetia

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.nft.impl.databinding.ItemBelneTiaBinding

object BelneTiaBindingInflater : (LayoutInflater, ViewGroup) -> ItemBelneTiaBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemBelneTiaBinding {
        // The binding's static inflate method is looked up by name at runtime
        val binding = ItemBelneTiaBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false)
        // The cast only succeeds if the reflective call returned the binding; a missing method
        // fails earlier in getMethod.
        return binding as ItemBelneTiaBinding
    }
}
