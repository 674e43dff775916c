package app.assets.list

/** What the asset list's get-started card (a tab with nothing to show) asks of its page: its button's tap, with the card's tab. */
interface AssetsListEmptyListener {
    fun onTabSelected(category: String)
}
