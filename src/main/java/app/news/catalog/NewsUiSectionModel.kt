package app.news.catalog

import app.diff.ItemDiffer

data class NewsUiSectionModel(
    val news: List<NewsUiModel>,
) : ItemDiffer {
    override fun areItemTheSame(other: Any) = other is NewsUiSectionModel
    override fun areContentsTheSame(other: Any): Boolean {
        other as NewsUiSectionModel
        // Contents match only when the lists have equal size and equal items in the same order.
        return news.size == other.news.size && news == other.news
    }

    override fun getChangePayload(other: Any) = null
}
