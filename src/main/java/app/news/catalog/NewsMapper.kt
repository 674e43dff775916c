package app.news.catalog

import io.lanrerex.android.data.database.model.news.NewsItemEntity
import io.lanrerex.android.data.database.model.news.NewsWithDetails

/**
 * Turns stored news into the cards the catalog and the news list draw: categories of the wide type
 * get wide cards, all others small ones. Stories without a url can't be opened and are dropped.
 */
class NewsMapper {

    fun mapItem(details: NewsWithDetails, item: NewsItemEntity, isUsedInVerticalList: Boolean): NewsUiModel? {
        if (item.url.isBlank()) return null
        val date = item.publishAt.takeUnless { it.isBlank() }
        return if (details.category.type == TYPE_WIDE) {
            WideNewsUiModel(item.image, item.title, date, item.url, isUsedInVerticalList)
        } else {
            SmallNewsUiModel(item.image, item.title, date, item.url, isUsedInVerticalList)
        }
    }

    private companion object {
        const val TYPE_WIDE = "wide"
    }
}
