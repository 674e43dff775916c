/*
 * Inflates the header-details-subtitle cell binding for a parent without attaching it.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellHeaderDetailsSubtitleBinding

internal object HeaderDetailsSubtitleInflater : (
    LayoutInflater,
    ViewGroup
) -> CellHeaderDetailsSubtitleBinding {

    /**
     * Reflection finds the static inflate(LayoutInflater, ViewGroup, boolean), where
     * Boolean::class.java is the primitive boolean; the receiver is null, and false keeps the view
     * unattached.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellHeaderDetailsSubtitleBinding =
        CellHeaderDetailsSubtitleBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as CellHeaderDetailsSubtitleBinding
}
