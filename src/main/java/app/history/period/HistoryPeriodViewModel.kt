package app.history.period

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.util4.SingleLiveEvent
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.feature.history.impl.list.period.ShowDateRangePickerAction
import io.lanrerex.android.R
import java.util.Calendar
import java.util.Date

/**
 * The history period picker: the current month and the last seven days (both up to now), or a
 * range picked on a calendar, are handed back as the "period" result (fromTimestamp,
 * toTimestamp) and the sheet closes.
 */
class HistoryPeriodViewModel(application: Application, val analytics: AnalyticsTracker) : BaseViewModel() {

    /** The history list, where the sheet is opened from. */
    val screen = AnalyticsEvent.Screen.Activity

    /** The sheet's request to open the date range picker (the custom row). */
    val mutablePeriod = SingleLiveEvent<ShowDateRangePickerAction>()
    val dateRangePickerAction: SingleLiveEvent<ShowDateRangePickerAction> = mutablePeriod

    /** From the first day of this month, 00:00, to now. */
    val monthPeriod: Pair<Date, Date>
        get() {
            val calendar = Calendar.getInstance()
            val now = calendar.time
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.time to now
        }

    /** The seven days up to now. */
    val weekPeriod: Pair<Date, Date>
        get() {
            val now = System.currentTimeMillis()
            return Date(now - 7 * 24 * 60 * 60 * 1000L) to Date(now)
        }

    /** The rows in the order the sheet maps positions: current month, last seven days, custom. */
    val periods = MutableLiveData<List<Any>>(
        listOf(
            application.getString(R.string.period_current_month),
            application.getString(R.string.period_last_7_days),
            application.getString(R.string.period_custom),
        ),
    )

    fun onCustomPeriodSelected(from: Long, to: Long) {
        sendResult("period", Bundle().apply {
            putLong("fromTimestamp", from)
            putLong("toTimestamp", to)
        })
        navigateBack()
    }
}
