package io.lanrerex.android.data.database.model.news

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills news with every NewsItem whose categoryId equals the category's id column.
 */
@Keep
data class NewsWithDetails(
    @Embedded val category: NewsCategoryEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "categoryId"
    )
    val news: List<NewsItemEntity>
)
