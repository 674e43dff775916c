/*
 * Inflates the network dot cell by calling the binding class's static inflate(LayoutInflater,
 * ViewGroup, Boolean) through reflection, passing false so the view is not attached to the parent
 * here.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellNetworkDotBinding

internal object NetworkDotInflater : (LayoutInflater, ViewGroup) -> CellNetworkDotBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellNetworkDotBinding =
        CellNetworkDotBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as CellNetworkDotBinding
}
