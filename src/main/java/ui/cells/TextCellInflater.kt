/*
 * Inflates the text cell binding for a parent without attaching it.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellTextBinding

internal object TextCellInflater : (LayoutInflater, ViewGroup) -> CellTextBinding {

    /**
     * Calls the binding's static inflate through reflection, with a null receiver and false for
     * attachToParent.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellTextBinding =
        CellTextBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as CellTextBinding
}
