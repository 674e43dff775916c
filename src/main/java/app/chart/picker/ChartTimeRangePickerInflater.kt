/*
 * Creates the picker's view binding from its layout for a given parent.
 */
package app.chart.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemChartTimeRangePickerBinding

/**
 * Passing false leaves attaching the view to the parent to the caller, as a RecyclerView item
 * needs.
 */
internal val ChartTimeRangePickerInflater:
    (LayoutInflater, ViewGroup) -> ItemChartTimeRangePickerBinding =
    { inflater, parent ->
        ItemChartTimeRangePickerBinding.inflate(inflater, parent, false)
    }
