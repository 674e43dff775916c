/*
 * Inflates a CellTokenPairBinding for the given parent without attaching it, so the caller decides
 * when the view is added.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellTokenPairBinding

object TokenValueViewType : (LayoutInflater, ViewGroup) -> CellTokenPairBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): CellTokenPairBinding =
        CellTokenPairBinding.inflate(layoutInflater, parent, false)
}
