/*
 * Inflates a CellSimpleActivityBinding for the given parent without attaching it. The parent is
 * passed so the layout's root params still apply.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellSimpleActivityBinding

object KeyValueViewType : (LayoutInflater, ViewGroup) -> CellSimpleActivityBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): CellSimpleActivityBinding =
        CellSimpleActivityBinding.inflate(layoutInflater, parent, false)
}
