package io.lanrerex.android.data.entities

import android.content.Context

/**
 * Time range of a price or portfolio chart; title is the short label the period selector and the
 * chart header show. The repositories turn each range into a request label.
 */
enum class ChartInterval(val title: String) {
    ONE_DAY("1D"),
    ONE_WEEK("1W"),
    ONE_MONTH("1M"),
    THREE_MONTHS("3M"),
    ONE_YEAR("1Y"),
    THREE_YEARS("3Y"),
    ALL("All");

    companion object {
        // Settings, polling and token details name three ranges by their length; they are the
        // same ranges the repositories know as ONE_DAY, ONE_MONTH and ONE_YEAR.
        val HOUR_24: ChartInterval get() = ONE_DAY
        val DAY_30: ChartInterval get() = ONE_MONTH
        val DAY_365: ChartInterval get() = ONE_YEAR

        fun getTitle(context: Context, interval: ChartInterval): String = interval.title

        fun getLabel(context: Context, interval: ChartInterval): String = interval.title

        fun formatLabel(context: Context, interval: ChartInterval): String = interval.title

        fun analyticsName(interval: ChartInterval): String = interval.name.lowercase()

        fun displayName(interval: ChartInterval): String = interval.name.lowercase()
    }
}
