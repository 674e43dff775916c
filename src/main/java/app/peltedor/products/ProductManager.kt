/*
 * Prepares the story groups for display by reordering each layer item's products and then working
 * out which groups have products to show. attachProducts makes two passes over the same groups.
 * The first pass orders every item by the current product store; automated shoppable groups are
 * then ordered again by the configured feed for their feed key. The second pass skips automated
 * groups. It fills the visible-key store and flags each group whose items hold at least one
 * non-empty product list.
 */
package app.peltedor.products

import app.layout.BookmarkItem
import app.layout.ProductGroupKey
import app.state.StateStore
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.config.PeltedorProductConfig
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class ProductManager {
    val groupStore = StateStore(ProductGroupState())
    val productStore = StateStore(setOf<STRProductItem>())
    val visibleProductsStore = StateStore(mutableSetOf<ProductGroupKey>())

    /**
     * Each call rebuilds the visible keys and every group's flag from the given list, so results
     * from earlier calls are not kept.
     */
    fun attachProducts(storyGroups: List<BookmarkItem>, productConfig: PeltedorProductConfig) {
        for (storygroup in storyGroups) {
            for (searchItem in storygroup.searchItems) {
                searchItem.layer.items?.let { layerItems ->
                    for (layerItem in layerItems) {
                        // This runs for every group type, before the type check below. The
                        // continue only skips the feed-based step.
                        layerItem?.productLayerItem?.prioritizeGroupProducts(
                            productStore.value.toList()
                        )
                        if (storygroup.type != StoryGroupType.AUTOMATED_SHOPPABLE) continue

                        // A null feed map or a missing feed key leaves the store-based ordering in
                        // place.
                        productConfig.feed?.let {
                            it[storygroup.feedKey]?.let { feed ->
                                layerItem?.productLayerItem?.prioritizeGroupProducts(
                                    feed
                                )
                            }
                        }
                    }
                }
            }
        }

        // The set held by the store is emptied in place rather than replaced with a new one.
        visibleProductsStore.value.clear()
        val shoppableStoryGroups = mutableSetOf<ProductGroupKey>()
        for (storygroup in storyGroups) {
            if (storygroup.type == StoryGroupType.AUTOMATED_SHOPPABLE) continue

            for (searchItem in storygroup.searchItems) {
                searchItem.layer.items?.let { layerItems ->
                    for (layerItem in layerItems) {
                        layerItem?.productLayerItem?.let {
                            // Keys are added even when their product list is empty, so this set
                            // can be wider than the groups flagged below.
                            visibleProductsStore.value.addAll(
                                it.productData.groups?.keys ?: emptyList()
                            )
                            // A group is marked when an item's groups map has at least one
                            // non-empty value. The check "== true" treats a null result as no
                            // products.
                            if (it.productData.groups?.values?.any { groups -> groups.isNotEmpty() } == true) {
                                shoppableStoryGroups.add(storygroup.key)
                            }
                        }
                    }
                }
            }
        }

        for (storygroup in storyGroups) {
            // Every group's flag is overwritten. For example, group A with groups {k1: []} and
            // group B with {k2: [p]} give A false and B true, while the visible keys are {k1, k2}.
            storygroup.hasVisibleProducts = shoppableStoryGroups.contains(storygroup.key)
        }
    }
}
