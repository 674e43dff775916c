package app.news.catalog

import app.diff.ItemDiffer

data class NewsUiSectionModel(
    val news: List<StringHolder>,
) : ItemDiffer {
    override fun areItemTheSame(other: Any) = other is NewsUiSectionModel
    override fun areContentsTheSame(other: Any): Boolean {
        other as NewsUiSectionModel
        // Contents match only when the lists have equal size and u_2.J returns the same value for
        // both; a size change always counts as different.
        return news.size == other.news.size && news.firstOrNull() == other.news.firstOrNull()
    }

    override fun getChangePayload(other: Any) = null
}
