package app.history.filter

/**
 * Receives clicks on history filter buttons: a click on the button and a change of its selection.
 */
interface HistoryFiltersButtonCallback {
    fun onButtonClick(item: HistoryFiltersButtonUiItem)

    fun onButtonSelect(item: HistoryFiltersButtonUiItem)
}
