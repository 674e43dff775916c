/*
 * Inflates a CellRabbitHoleBinding for the given parent without attaching it, so the caller
 * decides when the view joins the hierarchy.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellRabbitHoleBinding

object AddressCellViewType : (LayoutInflater, ViewGroup) -> CellRabbitHoleBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): CellRabbitHoleBinding =
        CellRabbitHoleBinding.inflate(layoutInflater, parent, false)
}
