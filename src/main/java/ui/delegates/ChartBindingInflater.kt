/*
 * Builds an ItemChartBinding through a reflective call to its static inflate(LayoutInflater,
 * ViewGroup, boolean).
 */
package ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemChartBinding

/**
 * With attachToParent false, parent only supplies layout params and the row is not added to it.
 */
object ChartBindingInflater : Function2<LayoutInflater, ViewGroup, ItemChartBinding> by { inflater: LayoutInflater, parent: ViewGroup ->
    ItemChartBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as ItemChartBinding
}
