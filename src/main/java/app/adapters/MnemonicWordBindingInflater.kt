/*
 * Creates an ItemMnemonicWordBinding by calling the static generated inflate method through
 * reflection. attachToParent is false, so the RecyclerView attaches the returned root later.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemMnemonicWordBinding

object MnemonicWordBindingInflater : (LayoutInflater, ViewGroup) -> ItemMnemonicWordBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemMnemonicWordBinding {
        // A null receiver is valid only for a static method. A non-matching return type fails at
        // the cast.
        return ItemMnemonicWordBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemMnemonicWordBinding
    }
}
