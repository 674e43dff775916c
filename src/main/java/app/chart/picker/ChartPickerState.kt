package app.chart.picker

import io.lanrerex.android.data.entities.ChartInterval

/** The period selector's state: the picked interval among the ones offered. */
data class ChartPickerState(val selectedInterval: ChartInterval, val intervals: List<ChartInterval>)
