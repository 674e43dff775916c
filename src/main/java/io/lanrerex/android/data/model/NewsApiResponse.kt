/*
 * Serializable news feed payload whose items are database entities. logo falls back to an empty
 * string when it is absent from the input.
 */
package io.lanrerex.android.data.model

import androidx.annotation.Keep
import io.lanrerex.android.data.database.model.news.NewsItemEntity
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NewsApiResponse(
        val id: String,
        val type: String,
        val title: String,
        val logo: String = "",
        val items: List<NewsItemEntity>,
)
