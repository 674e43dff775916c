package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellTileSwitchBinding

/**
 * Inflates a [CellTileSwitchBinding] through the static `inflate` method of the generated binding class.
 */
internal object TileSwitchBindingInflater : (LayoutInflater, ViewGroup) -> CellTileSwitchBinding {
    /**
     * Looks up the static inflate(LayoutInflater, ViewGroup, boolean); false leaves attaching the
     * view to the parent's owner.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellTileSwitchBinding =
        CellTileSwitchBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as CellTileSwitchBinding
}
