/*
 * Holds a news section's title, optional logo and mapped display items.
 */
package news

class NewsGroup(
    val title: String,
    val logo: String?,
    val items: List<Any>
)
