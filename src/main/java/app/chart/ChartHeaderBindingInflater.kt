package app.chart

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemChartHeaderBinding

// Resolves the binding's static inflate(LayoutInflater, ViewGroup, boolean) reflectively.
internal val ChartHeaderBindingInflater: (LayoutInflater, ViewGroup) -> ItemChartHeaderBinding = { inflater, parent ->
  ItemChartHeaderBinding::class.java
    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    .invoke(null, inflater, parent, false) as ItemChartHeaderBinding
}
