/*
 * Creates the chip cell's view binding for a list by calling the binding's generated inflate
 * method.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellChipBinding

/**
 * The method is looked up again on every call. Passing false keeps the new view detached so that
 * the caller attaches it. A missing method ends in NoSuchMethodException.
 */
internal object ChipBindingInflater :
    (@JvmSuppressWildcards LayoutInflater, @JvmSuppressWildcards ViewGroup) -> CellChipBinding {
    // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) by reflection
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellChipBinding =
        CellChipBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as CellChipBinding
}
