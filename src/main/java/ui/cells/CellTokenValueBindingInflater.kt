/*
 * Inflates the token-value cell binding by looking up the generated static inflate(LayoutInflater,
 * ViewGroup, boolean) through reflection. It calls that method with attachToParent false, so the
 * parent only supplies layout params and the adapter attaches the view.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellTokenValueBinding

object CellTokenValueBindingInflater : (LayoutInflater, ViewGroup) -> CellTokenValueBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CellTokenValueBinding {
        val viewBinding = CellTokenValueBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, parent, false)
        return viewBinding as CellTokenValueBinding
    }
}
