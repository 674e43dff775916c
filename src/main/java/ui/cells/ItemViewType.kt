/*
 * Inflates a CellKeyValueBinding for the given parent without attaching it. The parent is passed
 * so the layout's root params apply.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding

object ItemViewType : (LayoutInflater, ViewGroup) -> CellKeyValueBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): CellKeyValueBinding =
        CellKeyValueBinding.inflate(layoutInflater, parent, false)
}
