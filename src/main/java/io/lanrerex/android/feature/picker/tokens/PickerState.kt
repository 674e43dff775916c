package io.lanrerex.android.feature.picker.tokens

import cells.ContentItem
import ui.cells.DiffItem
import ui.cells.InfoStatusMessageCell
import app.picker.tabs.TabHeaderItem

/**
 * These are all the states the picker screen renders. Search states carry a single cell, except
 * GlobalSearchState, which carries a full list.
 */
sealed class PickerState {
    data object LoadingState : PickerState() {
        override fun toString(): String {
            return "LoadingState"
        }
    }

    data class GlobalSearchErrorState(val errorItem: ContentItem) : PickerState()

    data class GlobalSearchNoContentState(val item: InfoStatusMessageCell) : PickerState()

    data class GlobalSearchNothingFoundState(val item: ContentItem) : PickerState()

    data class GlobalSearchState(val list: List<Any>) : PickerState()

    data class NoLocalAssetsState(val item: ContentItem) : PickerState()

    /**
     * Each inner list is one page, bound by TokensAdapter as a single item, and selectedTabIndex
     * picks the active tab.
     */
    data class ContentState(
        val selectedTabIndex: Int,
        val tabs: List<TabHeaderItem>,
        val list: List<List<Any>>,
        val chips: List<DiffItem>
    ) : PickerState()
}
