/*
 * Data for a small news card; newsUrl is also passed to NewsUiModel.
 */
package app.news.catalog

data class SmallNewsUiModel(
    val imageUrl: String,
    val title: String,
    val date: String?,
    val newsUrl: String,
    val isUsedInVerticalList: Boolean,
) : NewsUiModel(newsUrl)
