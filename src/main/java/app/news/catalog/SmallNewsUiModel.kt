package app.news.catalog

data class SmallNewsUiModel(
    val imageUrl: String,
    val title: String,
    val date: String?,
    val newsUrl: String,
    val isUsedInVerticalList: Boolean,
) : StringHolder(newsUrl) {
    /**
     * The held value is newsUrl, so two items with the same link give the same value.
     */
    override val value: String
        get() = newsUrl
}
