package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellRawDataBinding

/**
 * Inflates a [CellRawDataBinding] through the static `inflate` method of the generated binding class.
 */
internal object RawDataBindingInflater : (LayoutInflater, ViewGroup) -> CellRawDataBinding {
    /**
     * Looks up the static inflate(LayoutInflater, ViewGroup, boolean) of the generated binding;
     * Boolean::class.java is the primitive boolean, so the signature matches.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellRawDataBinding =
        CellRawDataBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as CellRawDataBinding
}
