/*
 * Inflates a CellTextIconsBinding for the given parent without attaching it, so the caller decides
 * when the view is added.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellTextIconsBinding

object TextIconsCellInflater : (LayoutInflater, ViewGroup) -> CellTextIconsBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): CellTextIconsBinding =
        CellTextIconsBinding.inflate(layoutInflater, parent, false)
}
