package app.chart

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.NoChartDataItemBinding

// Resolves the binding's static inflate(LayoutInflater, ViewGroup, boolean) reflectively.
internal val NoChartDataBindingInflater: (LayoutInflater, ViewGroup) -> NoChartDataItemBinding = { inflater, parent ->
  NoChartDataItemBinding::class.java
    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    .invoke(null, inflater, parent, false) as NoChartDataItemBinding
}
