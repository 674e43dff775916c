/*
 * Holds one news item as a serializable Room row keyed by url; a null categoryId leaves it outside
 * every category's news list.
 */
package io.lanrerex.android.data.database.model.news

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Entity(tableName = NewsItemEntity.TABLE_NAME)
data class NewsItemEntity(
    @PrimaryKey
    val url: String,
    val title: String,
    val publishAt: String,
    val image: String,
    val categoryId: String? = null
) {
    companion object {
        const val TABLE_NAME = "NewsItem"
    }
}
