package app.news.catalog

/**
 * A news story drawn as a wide card with its image on top; [isUsedInVerticalList] tells the row to
 * size itself for a vertical list rather than a pager page.
 */
data class WideNewsUiModel(
    val imageUrl: String,
    val title: String,
    val date: String?,
    val newsUrl: String,
    val isUsedInVerticalList: Boolean,
) : NewsUiModel(newsUrl)
