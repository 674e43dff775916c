/*
 * Serializable news category record with id, type, title and logo, kept by @Keep, with its table
 * name as a constant.
 */
package io.lanrerex.android.data.database.model.news

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NewsCategoryEntity(
    val id: String,
    val type: String,
    val title: String,
    val logo: String,
) {
    companion object {
        const val TABLE_NAME = "NewsCategory"
    }
}
