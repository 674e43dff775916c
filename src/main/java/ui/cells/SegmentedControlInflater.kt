/*
 * Supplies the segmented control cell's view binding as a function of inflater and parent, for any
 * caller expecting a binding factory of that shape.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.lanrerex.android.core.ui.databinding.CellSegmentedControlBinding

/**
 * Passing false leaves the inflated view detached from parent, since list adapters attach rows
 * themselves.
 */
object SegmentedControlInflater : (LayoutInflater, ViewGroup) -> ViewBinding {
    // Inflates through the binding's static inflate method looked up by reflection
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        CellSegmentedControlBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as CellSegmentedControlBinding
}
