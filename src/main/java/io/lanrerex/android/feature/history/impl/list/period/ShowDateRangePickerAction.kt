package io.lanrerex.android.feature.history.impl.list.period

/**
 * Asks the period sheet to open the date range picker, days up to [time] selectable; the chosen
 * range (start and end, ms) goes to [callback].
 */
class ShowDateRangePickerAction(
    val time: Long,
    val callback: (Long, Long) -> Unit,
)
