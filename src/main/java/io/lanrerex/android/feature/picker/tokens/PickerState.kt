package io.lanrerex.android.feature.picker.tokens

import app.picker.tabs.TabHeaderItem

/**
 * These are all the states the picker screen renders. The message states carry the single cell
 * shown as the only page.
 */
sealed class PickerState {
    data object LoadingState : PickerState() {
        override fun toString(): String {
            return "LoadingState"
        }
    }

    /**
     * Each inner list of [pages] is one page, bound by TokensAdapter as a single item; [index]
     * picks the active tab of [tabs], and [items] are the chips of the popular tokens row.
     */
    data class ContentState(
        val index: Int,
        val tabs: List<TabHeaderItem>,
        val pages: List<List<Any>>,
        val items: List<Any>
    ) : PickerState()

    data class MessageState(val data: Any) : PickerState()

    data class ErrorState(val data: List<Any>) : PickerState()

    data class AlroNixHolder(val data: Any) : PickerState()

    data class ResetState(val data: Any) : PickerState()

    data class RefreshState(val data: Any) : PickerState()
}
