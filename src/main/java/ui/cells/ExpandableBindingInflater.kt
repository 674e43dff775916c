/*
 * Inflates a CellExpandableBinding without attaching it to the parent.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellExpandableBinding

/**
 * Calls the static inflate(LayoutInflater, ViewGroup, Boolean) by reflection with a null receiver
 * and attachToParent set to false.
 */
val ExpandableBindingInflater: (LayoutInflater, ViewGroup) -> CellExpandableBinding =
    { inflater, parent ->
        CellExpandableBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as CellExpandableBinding
    }
