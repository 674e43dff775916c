package app.news.catalog

/**
 * Picks the row of a news section: one horizontal pager with the section's news.
 */
val NewsSectionItemPredicate: (item: Any, items: List<Any>, position: Int) -> Boolean = { item, _, _ ->
    item is NewsUiSectionModel
}
