/*
 * A story template and its placeholders, where equality and hash combine placeholders and
 * storyJSON. JSONObject does not override equals, so two templates are equal only when they share
 * the same storyJSON instance.
 */
package peltedor.products

import org.json.JSONObject

internal class ProductFeedTemplate(
    val placeholders: List<ProductPlaceholder>,
    val storyJSON: JSONObject
) {
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other is ProductFeedTemplate -> {
                when {
                    placeholders != other.placeholders -> false
                    storyJSON != other.storyJSON -> false
                    else -> true
                }
            }
            else -> false
        }

    override fun hashCode(): Int {
        var result = placeholders.hashCode()
        result = result * 31 + storyJSON.hashCode()
        return result
    }

    override fun toString(): String = "ProductFeedTemplate(placeholders=$placeholders, storyJSON=$storyJSON)"
}
