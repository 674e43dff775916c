/*
 * Inflates ItemMnemonicConfirmedBinding by reflectively calling its static inflate(LayoutInflater,
 * ViewGroup, boolean) with a null receiver and attachToParent false. A missing method throws
 * NoSuchMethodException.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemMnemonicConfirmedBinding

object MnemonicConfirmedBindingInflater : (LayoutInflater, ViewGroup) -> ItemMnemonicConfirmedBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemMnemonicConfirmedBinding {
        return ItemMnemonicConfirmedBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType,
        )(null, inflater, parent, false) as ItemMnemonicConfirmedBinding
    }
}
