/*
 * Builds the rows of the history filters screen from one settings value and emits them downstream
 * as a new list. The rows are three pickers (period, token, transaction type), an optional
 * active-transactions switch, and toggle rows for scam, non-listed and NFT filtering. The view
 * model's application supplies strings, drawables and theme colours. The view model's
 * isActiveAvailable decides whether the switch section appears. Row ids are the ids the view
 * model's click handlers switch on.
 */
package app.filters

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.N
import activity.TransactionType
import app.common.ext.createIconInfo
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.history.mapping.getLabel
import app.network.story.LocaleListHelper
import app.util4.DateRangeFormatter
import app.ui.cells.FilterSectionHeader
import app.ui.cells.SwitchItem
import ui.delegates.ActionListItem
import ui.delegates.SettingItem
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import kotlinx.coroutines.flow.FlowCollector

class FiltersListCollector(
    private val downstream: FlowCollector<List<*>>,
    private val viewModel: HistoryFiltersViewModel,
) : FlowCollector<HistoryFiltersSettings> {

    override suspend fun emit(value: HistoryFiltersSettings) {
        val fromTimeMillis = value.fromTimeMillis
        val toTimeMillis = value.toTimeMillis
        val token = value.token
        val isOnlyActive = value.isOnlyActive
        val scamFilters = value.scamFilters
        val isHideAllNft = value.isHideAllNft
        val context = viewModel.application
        // The list is typed Any because it mixes ActionListItem, FilterSectionHeader, SwitchItem
        // and SettingItem rows.
        val list = mutableListOf<Any>()
        // Id 0 is the period row. It shows a formatted range only when both bounds are set, so a
        // half-set range shows no value.
        list += ActionListItem(
            id = 0,
            title = context.getString(R.string.title_history_filter_period),
            value = if (fromTimeMillis == null || toTimeMillis == null) {
                null
            } else {
                DateRangeFormatter.format(
                    fromTimestampMillis = fromTimeMillis.toLong(),
                    toTimestampMillis = toTimeMillis.toLong(),
                    locale = if (SDK_INT >= N) {
                        LocaleListHelper.firstLocale(context.resources.configuration.locales)
                    } else {
                        context.resources.configuration.locale
                    }
                )
            },
            iconDrawable = context.getTintedDrawable(R.drawable.ic_date_picker_24, context.resolveThemeColor(R.attr.text_icons_gray_500))
        )
        // Id 1 is the token row. Its value is the stored token's code, or null when no token
        // filter is set.
        list += ActionListItem(
            id = 1,
            title = context.getString(R.string.title_history_filter_token),
            value = token?.code,
            iconDrawable = context.getTintedDrawable(R.drawable.ic_token_24, context.resolveThemeColor(R.attr.text_icons_gray_500))
        )
        // Id 2 is the transaction type row. TransactionType.ALL is shown as an empty value instead
        // of its label.
        list += ActionListItem(
            id = 2,
            title = context.getString(R.string.title_history_filter_transaction_type),
            value = if (value.transactionType == TransactionType.ALL) "" else value.transactionType.getLabel(context),
            iconDrawable = context.getTintedDrawable(R.drawable.ic_doc_ios_24, context.resolveThemeColor(R.attr.text_icons_gray_500))
        )
        // The header and switch appear only when the screen was opened with isActiveAvailable. The
        // switch's clicks reach updateFilter with id 8.
        if (viewModel.isActiveAvailable) {
            list += FilterSectionHeader(
                title = context.getString(R.string.action_show)
            )
            list += SwitchItem(
                title = context.getString(R.string.text_active_transactions),
                isChecked = isOnlyActive
            )
        }
        // The infoId identifies which info icon was tapped. The tinted info image is drawn beside
        // the header title.
        list += FilterSectionHeader(
            title = context.getString(R.string.title_history_filter_scam),
            infoId = "id_scam",
            image = Image.ofDrawableResAndTint(
                drawableRes = R.drawable.ic_info_16,
                drawableTint = context.resolveThemeColor(R.attr.text_icons_main)
            )
        )
        // Ids 4, 6 and 7 match the branches of updateFilter. Each row's isChecked shows the stored
        // flag as it is.
        list += SettingItem(
            id = 4,
            title = context.getString(R.string.text_history_scam_filters_hide_scam),
            isChecked = scamFilters.hideScam,
            iconDrawable = context.createIconInfo(R.drawable.ic_warning_24, R.attr.text_icons_gray_500),
            isArrowVisible = false
        )
        list += SettingItem(
            id = 6,
            title = context.getString(R.string.text_history_scam_filters_hide_non_listed),
            subtitle = context.getString(R.string.text_history_scam_filters_hide_non_listed_description),
            isChecked = scamFilters.hideNonListed,
            iconDrawable = context.createIconInfo(R.drawable.ic_token_non_listed_24, R.attr.text_icons_gray_500),
            isArrowVisible = false
        )
        // These arguments are passed by position: the info id, then the info image.
        list += FilterSectionHeader(
            title = context.getString(R.string.title_history_filter_nft),
            "id_scam_as_well_but_different",
            Image.ofDrawableResAndTint(
                R.drawable.ic_info_16,
                context.resolveThemeColor(R.attr.text_icons_main)
            )
        )
        // Id 7 is handled in updateFilter by opening navigation rather than by changing the stored
        // flag.
        list += SettingItem(
            id = 7,
            title = context.getString(R.string.text_history_filters_hide_all_nft),
            isChecked = isHideAllNft,
            iconDrawable = context.createIconInfo(R.drawable.ic_nft_24, R.attr.text_icons_gray_500),
            isArrowVisible = false
        )
        // A fresh list is built and emitted for each settings value, so the screen always receives
        // the whole set of rows.
        downstream.emit(list)
    }
}
