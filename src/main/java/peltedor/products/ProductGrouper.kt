/*
 * Reads product placeholders out of a story JSON. extractPlaceholders scans the serialized story
 * for @{p_<name>...} tokens and groups them by the alphanumeric name after p_. parseField then
 * classifies each full token by its suffix into a ProductField, ImageProductField or
 * ProductsField. The resulting map lists, for each name, the fields that one product must fill.
 */
package peltedor.products

import org.json.JSONObject

internal class ProductGrouper {
    // Regex to catch all the field names
    private val storyPlaceholderRegex = "@\\{(p_(\\p{Alnum}+).+?)\\}".toRegex()
    private val titleRegex = "p_\\p{Alnum}+_title".toRegex()
    private val imageRegex = "p_\\p{Alnum}+_image_(\\d+)".toRegex()
    private val ctaRegex = "p_\\p{Alnum}+_cta".toRegex()
    private val descriptionRegex = "p_\\p{Alnum}+_desc".toRegex()
    private val priceRegex = "p_\\p{Alnum}+_price".toRegex()
    private val salesPriceRegex = "p_\\p{Alnum}+_s_price".toRegex()
    private val discountRegex = "p_\\p{Alnum}+_discount".toRegex()
    private val ctaTextRegex = "p_\\p{Alnum}+_cta_text".toRegex()
    private val productsRegex = "p_\\p{Alnum}+_products".toRegex()
    private val productGroupIdRegex = "p_\\p{Alnum}+_pgid".toRegex()
    private val productIdRegex = "p_\\p{Alnum}+_pid".toRegex()

    /**
     * Each pattern must match the whole token and the name cannot contain underscores, so pairs
     * such as _cta and _cta_text never overlap; unknown suffixes give null.
     */
    fun parseField(field: String): ProductField? =
        when {
            titleRegex.matches(field) -> ProductField(field, FieldType.Title)
            imageRegex.matches(field) -> {
                val result = imageRegex.matchEntire(field) ?: return null
                // A digit run too large for Int makes toInt throw, which extractPlaceholders turns
                // into an empty map.
                val id = result.groupValues[1].toInt()
                ImageProductField(field, id)
            }
            ctaRegex.matches(field) -> ProductField(field, FieldType.CTA)
            descriptionRegex.matches(field) -> ProductField(field, FieldType.Description)
            priceRegex.matches(field) -> ProductField(field, FieldType.Price)
            salesPriceRegex.matches(field) -> ProductField(field, FieldType.SalesPrice)
            discountRegex.matches(field) -> ProductField(field, FieldType.Discount)
            ctaTextRegex.matches(field) -> ProductField(field, FieldType.CTAText)
            productsRegex.matches(field) -> ProductsField(field)
            productIdRegex.matches(field) -> ProductField(field, FieldType.ProductID)
            productGroupIdRegex.matches(field) -> ProductField(field, FieldType.ProductGroupID)
            else -> null
        }

    fun extractPlaceholders(story: JSONObject): Map<String, List<ProductField>> =
        try {
            val placeholderFields = mutableMapOf<String, MutableList<ProductField>>()
            val json = story.toString()

            storyPlaceholderRegex.findAll(json).forEach { field ->
                val placeholderName = field.groupValues[2]

                // A name gets a key even when its token is unrecognized, so a placeholder can map
                // to an empty list; repeated tokens add repeated fields.
                if (!placeholderFields.containsKey(placeholderName)) {
                    val fields = mutableListOf<ProductField>()
                    placeholderFields[placeholderName] = fields
                }

                val placeholder = parseField(field.groupValues[1]) ?: return@forEach
                placeholderFields[placeholderName]?.add(placeholder)
            }

            placeholderFields
        } catch (e: Exception) {
            emptyMap()
        }
}
