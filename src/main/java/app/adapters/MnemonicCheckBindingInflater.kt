/*
 * Inflates ItemMnemonicCheckBinding by looking up its static inflate(LayoutInflater, ViewGroup,
 * boolean) through reflection. It calls it with a null receiver and attachToParent false, so the
 * RecyclerView attaches the row itself.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemMnemonicCheckBinding

object MnemonicCheckBindingInflater : (LayoutInflater, ViewGroup) -> ItemMnemonicCheckBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemMnemonicCheckBinding {
        return ItemMnemonicCheckBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType,
        )(null, inflater, parent, false) as ItemMnemonicCheckBinding
    }
}
