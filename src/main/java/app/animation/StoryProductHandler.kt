package app.animation

import app.layout.CtaType
import app.layout.PeltedorLayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * Splits a layer click between two callbacks. Items with a product layer go to the product
 * callback; all others go to the user action callback with the story id.
 */
internal interface StoryProductHandler {

    val onProductClick: (CtaType?, PeltedorLayerItem, List<STRProductItem>?) -> Unit
    val onUserActionClick: (PeltedorLayerItem, String?) -> Unit

    fun handleLayerClick(
        peltedorLayerItem: PeltedorLayerItem,
        storyId: String?,
        peltedorProducts: List<STRProductItem>?
    ) {
        var wasHandled = false
        peltedorLayerItem.productLayerItem?.let { productLayerItem ->
            onProductClick.invoke(
                productLayerItem.ctaType,
                peltedorLayerItem,
                peltedorProducts
                    ?: productLayerItem.productData.productGroups?.values?.firstOrNull { it.isNotEmpty() }
            )
            wasHandled = true
        }

        // Exactly one of the two callbacks runs per call.
        if (!wasHandled) {
            onUserActionClick.invoke(peltedorLayerItem, storyId)
        }
    }
}
