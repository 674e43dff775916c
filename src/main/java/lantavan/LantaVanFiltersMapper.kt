/*
 * Builds the filter screen's rows for each LantaVanFilters value and passes the list downstream.
 * The list holds a warning cell with a learn-more button, then two switch rows whose checked state
 * mirrors hideScam and hideNonListed. Every emission builds a fresh list and reads the strings
 * from the application again.
 */
package lantavan

import android.app.Application
import io.lanrerex.android.R
import io.lanrerex.android.domain.history.api.model.LantaVanFilters
import kotlinx.coroutines.flow.FlowCollector
import ui.cells.StatusMessageCell
import ui.cells.WarningStatusMessageCell
import ui.delegates.SettingItem
import app.common.ext.createIconInfo

internal class LantaVanFiltersMapper(
    private val collector: FlowCollector<List<Any>>,
    private val application: Application,
) : FlowCollector<LantaVanFilters> {

    override suspend fun emit(value: LantaVanFilters) {
        val list = mutableListOf<Any>()

        val warning = application.getString(R.string.text_history_scam_filters_warning)
        val more = application.getString(R.string.action_learn_more)
        list += WarningStatusMessageCell(
            text = warning,
            button = StatusMessageCell.Button(id = 0, bottomText = more)
        )

        val hideScamTitle = application.getString(R.string.text_history_scam_filters_hide_scam)
        val hideScamIcon = application.createIconInfo(
            R.drawable.ic_warning_24,
            R.attr.text_icons_gray_500
        )
        // The view model's onItemClicked treats id 0 as the hide-scam switch and any other key,
        // such as 2 below, as hideNonListed.
        list += SettingItem(
            id = 0,
            title = hideScamTitle,
            isChecked = value.hideScam,
            iconDrawable = hideScamIcon
        )

        val hideUnknownTitle =
            application.getString(R.string.text_history_scam_filters_hide_non_listed)
        val hideUnknownDescription = application.getString(
            R.string.text_history_scam_filters_hide_non_listed_description
        )
        val hideUnknownIcon = application.createIconInfo(
            R.drawable.ic_token_non_listed_24,
            R.attr.text_icons_gray_500
        )
        list += SettingItem(
            id = 2,
            title = hideUnknownTitle,
            isChecked = value.hideNonListed,
            subtitle = hideUnknownDescription,
            iconDrawable = hideUnknownIcon
        )

        // One list is sent per filters value, so a state-flow source yields the current rows on
        // collection and new rows after each change.
        collector.emit(list)
    }
}
