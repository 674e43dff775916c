/*
 * Inflates the status message cell by calling the binding's static inflate(LayoutInflater,
 * ViewGroup, Boolean) through reflection, passing false so the view is not attached to the parent
 * here.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellStatusMessageBinding

internal object StatusMessageInflater : (LayoutInflater, ViewGroup) -> CellStatusMessageBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellStatusMessageBinding =
        CellStatusMessageBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as CellStatusMessageBinding
}
