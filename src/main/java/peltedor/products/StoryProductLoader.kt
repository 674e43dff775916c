/*
 * Fills the automated shoppable story groups of a JSON array in place with products from the
 * config's feed. For each such group it copies that group's product list and turns every story
 * that has grouped fields into a bucket of empty placeholders. It passes the buckets and copied
 * products to one ProductDistributor, repeating over reshuffled buckets until a pass uses no
 * products or none remain. The group's stories are then replaced by everything the passes
 * returned.
 */
package peltedor.products

import app.common.LazyFactory
import app.json.iterator
import app.jsonbuilder.JsonArrayBuilder
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.config.PeltedorProductConfig
import org.json.JSONArray
import org.json.JSONObject

class StoryProductLoader {
    private val mapperProvider: ProductGrouper by LazyFactory.lazy { ProductGrouper() }

    fun fillAutomatedStories(productConfig: PeltedorProductConfig, storyGroupList: JSONArray) {
        // Copy products and start filling automated stories
        productConfig.feed?.let { feed ->
            if (feed.isNotEmpty()) {
                // One distributor serves every group in this call.
                val distribution = ProductDistributor(productConfig)
                for (storyGroup in storyGroupList) {
                    try {
                        // Other group types are left untouched, and any exception inside a group
                        // is swallowed, so that group keeps its earlier stories.
                        if (storyGroup.get("type") == StoryGroupType.AUTOMATED_SHOPPABLE.customName) {

                            val products = productConfig.feed?.get(storyGroup.getString("name"))
                                ?.takeIf { it.isNotEmpty() }
                            // A group with no feed entry under its name, or an empty one, ends up
                            // with no stories.
                            if (products == null) {
                                storyGroup.put("stories", JsonArrayBuilder().build())
                                continue
                            }

                            // Both the list and each product are copied, so products used up
                            // during distribution are removed from this copy rather than from the
                            // feed.
                            val mutableProducts = products.map { it.copy() }.toMutableList()
                            val storyList = ArrayList<JSONObject>()
                            for (story in storyGroup.get("stories") as JSONArray) {
                                storyList.add(story)
                            }
                            val stories = storyList.toMutableList()
                            // Randomises which stories get products first.
                            stories.shuffle()

                            val shoppableStories = stories.mapNotNull { story ->
                                val fields = mapperProvider.groupFields(story)
                                val slots = fields.values.toList()

                                // Stories without grouped fields form no bucket and so are absent
                                // from the new stories array.
                                if (slots.isEmpty()) {
                                    null
                                } else {
                                    ProductBucket(slots.map { ProductPlaceholder(it, LinkedHashSet()) }, story)
                                }
                            }

                            val newStories = JSONArray()
                            // Stops once a pass leaves the count unchanged. For example, 10
                            // products with 6 used leaves 4 and starts another pass; if that pass
                            // uses none, the loop ends.
                            var productCountBefore = mutableProducts.size
                            distribution.distribute(shoppableStories, mutableProducts).forEach {
                                newStories.put(it)
                            }
                            // Keep distributing over reshuffled stories while products are still being used up
                            while (productCountBefore != mutableProducts.size && mutableProducts.isNotEmpty()) {
                                productCountBefore = mutableProducts.size
                                val shuffledStories = shoppableStories.toMutableList()
                                shuffledStories.shuffle()
                                distribution.distribute(shuffledStories, mutableProducts).forEach {
                                    newStories.put(it)
                                }
                            }
                            // Replaces the group's original stories entirely.
                            storyGroup.put("stories", newStories)
                        }
                    } catch (_: Exception) {}
                }
            }
        }
    }
}
