/*
 * Plain data holder for a bookmark's URL, title, numeric type and optional favicon URL.
 */
package app.bookmarks

data class BookmarkEntity(
    val url: String,
    val title: String,
    val type: Int,
    val faviconUrl: String?,
)
