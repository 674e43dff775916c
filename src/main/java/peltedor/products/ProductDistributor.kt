/*
 * Fills story JSON templates with product data and returns the completed stories. Within a
 * template, each placeholder takes the first unused product that can fill all its fields, and the
 * values are spliced into the story text by @{name} replacement. Products fields flagged by
 * productIndex are deferred and later filled with a list of leftover products, bounded by min and
 * max counts. A template is kept only if every placeholder is satisfied, and its products are then
 * removed from the caller's list.
 */
package peltedor.products

import com.fentavio.peltedor.config.PeltedorProductConfig
import com.fentavio.peltedor.data.managers.product.STRProductItem
import org.json.JSONObject
import kotlin.math.ceil

internal class ProductDistributor(private val productConfig: PeltedorProductConfig) {
    /**
     * JSONObject.quote escapes the value and adds surrounding quotes, which are dropped here so
     * the text can sit inside an existing JSON string literal; for example, an embedded quote
     * comes out preceded by a backslash.
     */
    private fun escapeJson(value: String): String =
        JSONObject.quote(value).let { it.substring(1, it.length - 1) }

    /**
     * Builds one entry for a Products array, with both ids inserted as they are, without escaping.
     */
    fun buildProductJson(product: STRProductItem): String =
      """{"product_group_id":"${product.productGroupId}","product_id":"${product.productId}"}"""

    /**
     * Returns the filled stories in template order and removes every product it uses from
     * products, so the caller's list shrinks; placeholders' nonMatchingProducts sets are also
     * mutated. A JSONException from parsing a filled story propagates to the caller.
     */
    fun applyTemplates(templates: List<ProductFeedTemplate>, products: ArrayList<STRProductItem>): ArrayList<JSONObject> {
        val results = arrayListOf<JSONObject>()

        for (storyTemplate in templates) {
            // Products claimed by this template, reset for each template so one template's choices
            // do not block the next.
            val matchedProductIDs = linkedSetOf<String>()
            // The story text accumulates replacements as each placeholder matches, and it becomes
            // null if a Products list cannot be built.
            var item: String? = storyTemplate.storyJSON.toString()
            // Products fields deferred for list filling; the same field object is added once per
            // product scanned, but the set holds it once.
            val productsFields = LinkedHashSet<ProductsField>()

            for (template in storyTemplate.placeholders) {
                for (product in products) {
                    // Skips products already used by an earlier placeholder of this template or
                    // already known to fail this placeholder.
                    if (matchedProductIDs.contains(product.productId) || template.nonMatchingProducts.contains(product.productId)) {
                        continue
                    }

                    // The product is marked as failing before the attempt, so one that cannot fill
                    // every field is not retried by this placeholder on later templates or calls;
                    // success removes the mark.
                    template.nonMatchingProducts.add(product.productId)

                    // Filled copy of the story; null once a field cannot be filled with this product
                    var productItem: String? = item
                    for (field in template.fields) {
                        val currentItem = productItem ?: break
                        productItem =
                            when(field.fieldType) {
                                FieldType.Title -> currentItem.replace("@{${field.field}}", escapeJson(product.title))
                                FieldType.Image -> {
                                    val imageField = field as? ImageProductField

                                    // Image ids are 1-based, so id 1 reads imageUrls[0]; a missing
                                    // list or index fails the field.
                                    val imageURL = imageField?.let { product.imageUrls?.getOrNull(it.id - 1) }
                                    imageURL?.let { currentItem.replace("@{${field.field}}", it) }
                                }
                                FieldType.CTA -> currentItem.replace("@{${field.field}}", product.url)
                                FieldType.Description -> {
                                    val desc = product.desc
                                    if (desc != null) {
                                        currentItem.replace("@{${field.field}}", escapeJson(desc))
                                    } else {
                                        null
                                    }
                                }
                                FieldType.Price -> {
                                    val price: String?
                                    if (template.fieldIndex.value) {
                                        price = productConfig.priceFormatter?.format(product.price, product.currency)
                                    } else {
                                        price =
                                            productConfig.priceFormatter?.format(product.salesPrice, product.currency) ?: productConfig.priceFormatter?.format(product.price, product.currency)
                                    }

                                    price?.let { currentItem.replace("@{${field.field}}", it) }
                                }
                                FieldType.SalesPrice -> {
                                    val salesPrice = product.salesPrice
                                    if (salesPrice == null) {
                                        null
                                    } else {
                                        val formattedSalesPrice = productConfig.priceFormatter?.format(salesPrice, product.currency)
                                        formattedSalesPrice?.let { currentItem.replace("@{${field.field}}", it) }
                                    }
                                }
                                FieldType.Discount -> {
                                    val s_price = product.salesPrice
                                    // The discount is filled only for a real reduction and is
                                    // rounded up to a whole percent: price 30 and sale 20 give
                                    // ceil(33.33) = 34, so "34%".
                                    if (s_price != null && s_price < product.price) {
                                        val discount = ceil((product.price - s_price) / product.price * 100).toInt()
                                        currentItem.replace("@{${field.field}}", "$discount%")
                                    } else {
                                        null
                                    }
                                }
                                FieldType.CTAText -> {
                                    product.ctaText?.let { currentItem.replace("@{${field.field}}", it) }
                                }
                                FieldType.Products -> {
                                    val productsField = field as? ProductsField

                                    if (productsField == null) {
                                        null
                                    } else if (template.productIndex.value) {
                                        productsFields.add(productsField)
                                        // We'll skip it for now. We'll modify it once we know all products are matched.
                                        template.nonMatchingProducts.remove(product.productId)
                                        null
                                    } else {
                                        // The placeholder is replaced together with its
                                        // surrounding quotes, so the story gets a JSON array
                                        // holding just this product instead of a string.
                                        currentItem.replace(
                                            oldValue = "\"@{${productsField.field}}\"",
                                            newValue = "[${buildProductJson(product)}]"
                                        )
                                    }
                                }
                                FieldType.ProductID -> currentItem.replace("@{${field.field}}", product.productId)
                                FieldType.ProductGroupID -> currentItem.replace("@{${field.field}}", product.productGroupId)
                            }
                    }

                    // Commits the fully filled copy, claims the product for this template and
                    // moves on to the next placeholder.
                    if (productItem != null) {
                        template.nonMatchingProducts.remove(product.productId)
                        matchedProductIDs.add(product.productId)
                        item = productItem
                        break
                    }
                }
            }

            // If all placeholders inside the template has a match, proceed.
            // Products placeholders are left out of the count; they are filled in below.
            if (storyTemplate.placeholders.size - productsFields.size == matchedProductIDs.size) {
                // This block is reached only when every placeholder except the deferred ones
                // matched a product; for example, three placeholders with one deferred Products
                // field need two matches. The map records, for each deferred field, whether its
                // list was built.
                val isSatisfied = LinkedHashMap<ProductsField, Boolean>()
                for (productsField in productsFields.toList()) {
                    isSatisfied.put(productsField, false)
                    val productList = mutableListOf<String>()
                    val uniqueProducts = linkedSetOf<String>()

                    run distribution@{
                        products.forEachIndexed loop@{ index, product ->
                            if (matchedProductIDs.contains(product.productId) || (product.imageUrls?.isEmpty() != false)) {
                                return@loop
                            }

                            productList.add(buildProductJson(product))
                            uniqueProducts.add(product.productId)

                            // If product amount is max, then append as JSON list and break
                            if (uniqueProducts.size == productsField.maxProductCount) {
                                // When the maximum is reached the list is written out: with max 3
                                // and eligible products A, B, C and D, the placeholder becomes
                                // [A,B,C] and D is left for other fields.
                                item = item?.replace(
                                    oldValue = "\"@{${productsField.field}}\"",
                                    newValue = "[${productList.joinToString(",")}]" // [{...},{...},{...}]
                                )

                                matchedProductIDs.addAll(uniqueProducts)
                                isSatisfied.put(productsField, true)
                                return@distribution
                            }

                            // If list is finished but smaller than min, abort.

                            if (index == products.size - 1) {
                                // At the last product: with min 2 and only A and B eligible, [A,B]
                                // is used; with only A, the field fails and the fallback below is
                                // skipped as well.
                                if (uniqueProducts.size >= productsField.minProductCount) {
                                    item = item?.replace(
                                        oldValue = "\"@{${productsField.field}}\"",
                                        newValue = "[${productList.joinToString(",")}]" // [{...},{...},{...}]
                                    )

                                    matchedProductIDs.addAll(uniqueProducts)
                                    isSatisfied.put(productsField, true)
                                    return@loop
                                } else {
                                    return@distribution
                                }
                            }
                        }
                        // Covers the case where the last product was skipped as ineligible, so the
                        // end-of-list check above never ran.
                        if (isSatisfied[productsField] != true && uniqueProducts.size >= productsField.minProductCount) {
                            item = item?.replace(
                                oldValue = "\"@{${productsField.field}}\"",
                                newValue = "[${productList.joinToString(",")}]"
                            )
                            matchedProductIDs.addAll(uniqueProducts)
                            isSatisfied.put(productsField, true)
                        }
                    }
                }

                // If any Products field lacks enough products, the whole template is discarded.
                if (isSatisfied.values.contains(false)) {
                    item = null
                }

                item?.let {
                    // Parses the filled text, then drops the used products from the caller's list;
                    // an emptied list ends the run early.
                    results.add(JSONObject(it))

                    // Remove the products used for this template
                    products.removeAll { product -> product.productId in matchedProductIDs }

                    if (products.isEmpty()) {
                        return results
                    }
                }
            }
        }

        return results
    }
}
