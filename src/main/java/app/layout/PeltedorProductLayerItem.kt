/*
 * Holds a product layer's settings: grouped products plus texts, colors, icons and visibility
 * flags for the bottom sheet, the success view and checkout. Instances come from JSON through
 * ItemSerializer, which works only with a JsonDecoder. It decodes the "products" array into
 * ProductGroups and yields null when there are no groups. Otherwise it fills each other field from
 * a short key, falling back to a fixed default. prioritizeGroupProducts later rewrites the group
 * lists in place from a flat product list, and getFirstProductItem reads the head of the first
 * group.
 */
package app.layout

import android.graphics.Color

import com.fentavio.peltedor.data.managers.product.STRProductItem

import io.lanrerex.android.R

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable(with = PeltedorProductLayerItem.ItemSerializer::class)
internal data class PeltedorProductLayerItem(
    val productData: ProductGroups,
    val ctaType: CtaType,
    val bottomSheetPurchaseButtonText: String,
    val bottomSheetPurchaseButtonBgColor: ColorValue,
    val bottomSheetPurchaseButtonTextColor: ColorValue,
    val isBottomSheetPurchaseButtonIconVisible: Boolean,
    val bottomSheetPurchaseButtonIcon: String,
    val isBottomSheetQuantityVisible: Boolean,
    val isBottomSheetDescriptionVisible: Boolean,
    val isBottomSheetSalesPriceVisible: Boolean,
    val isBottomSheetPriceVisible: Boolean,
    val bottomSheetMaxVariantCount: Int,
    val bottomSheetDescriptionTitle: String,
    val successButtonCartText: String,
    val successButtonBackText: String,
    val successMessage: String,
    val isSuccessIconVisible: Boolean,
    val successCartButtonBgColor: ColorValue,
    val successCartButtonTextColor: ColorValue,
    val isSuccessCartButtonIconVisible: Boolean,
    val successCartButtonIcon: String,
    val successBackButtonTextColor: ColorValue,
    val successBackButtonBgColor: ColorValue,
    val checkoutButtonText: String,
    val totalText: String
) {
    /**
     * Returns null when groups are absent, when the map is empty, or when its first list is empty;
     * "first" follows the map's iteration order.
     */
    fun getFirstProductItem(): STRProductItem? = productData.groups?.values?.firstOrNull()?.firstOrNull()

    /**
     * Mutates the existing groups map in place. Each key's list is replaced by the input products
     * whose productGroupId matches the key, and the key's own productId is then moved to the
     * front. Example: input [A, B, C], all in the group, key productId B gives [B, A, C]. Products
     * matching no key are dropped, and a key with no matches gets an empty list.
     */
    internal fun prioritizeGroupProducts(products: List<STRProductItem>) {
        productData.groups?.let { groups ->
            groups.keys.forEach { strProductGroup ->
                groups[strProductGroup] = products.filter {
                    // Filtering keeps the input order, so every product other than the selected
                    // one stays in the order it had in the input list.
                    it.productGroupId == strProductGroup.productGroupId
                }
                // Yields -1 when the selected product is not in the filtered list; that group then
                // keeps its filtered order unchanged.
                val selectedProductIndex = (groups[strProductGroup])?.indexOfFirst { item ->
                    item.productId == strProductGroup.productId
                }
                if (selectedProductIndex != -1 && selectedProductIndex != null) {
                    // Removing and reinserting at 0 shifts only the items that came before the
                    // selected one, so the rest keep their relative order.
                    val selectedProductItem = (groups[strProductGroup] as MutableList<STRProductItem>)
                        .removeAt(selectedProductIndex)

                    (groups[strProductGroup] as MutableList<STRProductItem>).add(
                        index = 0,
                        element = selectedProductItem
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Only "cart" and "purse" have their own drawables; any other value, including the "bag"
         * default used by the serializer, maps to the shopping bag icon.
         */
        internal fun iconDrawableId(icon: String) = when (icon) {
            "cart" -> R.drawable.st_product_icon_shopping_cart
            "purse" -> R.drawable.st_product_icon_purse_icon
            else -> R.drawable.st_product_icon_shopping_bag
        }
    }

    internal object ItemSerializer : KSerializer<PeltedorProductLayerItem?> {
        /**
         * Returns null rather than throwing when the layer has no product groups, so callers must
         * handle a null item.
         */
        override fun deserialize(decoder: Decoder): PeltedorProductLayerItem? {
            if (decoder is JsonDecoder) {
                val jsonObject = decoder.decodeJsonElement().jsonObject
                // A missing "products" key leaves productData null, which the check below turns
                // into a null result; a "products" value that is not an array makes jsonArray
                // throw.
                val productData = jsonObject["products"]?.let {
                    decoder.json.decodeFromJsonElement<ProductGroups>(it.jsonArray)
                }

                // Stops before reading any display field, so a layer with no products costs no
                // further parsing.
                if (productData?.groups.isNullOrEmpty()) {
                    // no need to parse the rest because Item is null
                    return null
                }

                // Each field falls back to its default when the key is missing or JSON null.
                // Boolean and int fields also fall back when the text does not parse; for example
                // "max_v": "abc" gives 4 and "p_q_v": "maybe" gives true.
                return PeltedorProductLayerItem(
                    productData = productData,
                    ctaType = jsonObject["cta_t"]?.jsonPrimitive?.contentOrNull?.let {
                        // The primitive's text is parsed again as JSON into CtaType; text that
                        // does not decode throws instead of falling back to Sheet.
                        decoder.json.decodeFromString<CtaType>(it)
                    } ?: CtaType.Sheet,
                    isSuccessIconVisible = jsonObject["s_icon_v"]?.jsonPrimitive?.booleanOrNull ?: true,
                    successMessage = jsonObject["s_message"]?.jsonPrimitive?.contentOrNull ?: "Added to your Cart successfully",
                    successButtonCartText = jsonObject["s_b_cart_text"]?.jsonPrimitive?.contentOrNull ?: "Go to Cart",
                    successButtonBackText = jsonObject["s_b_back_text"]?.jsonPrimitive?.contentOrNull ?: "Continue with Stories",
                    bottomSheetPurchaseButtonText = jsonObject["p_b_text"]?.jsonPrimitive?.contentOrNull ?: "Add to Cart",
                    bottomSheetPurchaseButtonBgColor = jsonObject["p_b_bg_color"]?.jsonPrimitive?.let {
                        // Colors are decoded by ColorValue's serializer; a value that is an object
                        // or array makes jsonPrimitive throw. Defaults pair a black background
                        // with white text, while the back button defaults invert this.
                        decoder.json.decodeFromJsonElement<ColorValue>(it)
                    } ?: ColorValue(Color.BLACK),
                    bottomSheetPurchaseButtonTextColor = jsonObject["p_b_text_color"]?.jsonPrimitive?.let {
                        decoder.json.decodeFromJsonElement<ColorValue>(it)
                    } ?: ColorValue(Color.WHITE),
                    isBottomSheetDescriptionVisible = jsonObject["p_d_v"]?.jsonPrimitive?.booleanOrNull ?: true,
                    isBottomSheetPurchaseButtonIconVisible = jsonObject["p_b_icon_v"]?.jsonPrimitive?.booleanOrNull ?: true,
                    bottomSheetPurchaseButtonIcon = jsonObject["p_b_icon"]?.jsonPrimitive?.contentOrNull ?: "bag",
                    isSuccessCartButtonIconVisible = jsonObject["s_b_cart_icon_v"]?.jsonPrimitive?.booleanOrNull ?: true,
                    successCartButtonIcon = jsonObject["s_b_cart_icon"]?.jsonPrimitive?.contentOrNull ?: "bag",
                    successCartButtonBgColor = jsonObject["s_b_cart_bg_color"]?.jsonPrimitive?.let {
                        decoder.json.decodeFromJsonElement<ColorValue>(it)
                    } ?: ColorValue(Color.BLACK),
                    successCartButtonTextColor = jsonObject["s_b_cart_text_color"]?.jsonPrimitive?.let {
                        decoder.json.decodeFromJsonElement<ColorValue>(it)
                    } ?: ColorValue(Color.WHITE),
                    successBackButtonTextColor = jsonObject["s_b_back_text_color"]?.jsonPrimitive?.let {
                        decoder.json.decodeFromJsonElement<ColorValue>(it)
                    } ?: ColorValue(Color.BLACK),
                    successBackButtonBgColor = jsonObject["s_b_back_bg_color"]?.jsonPrimitive?.let {
                        decoder.json.decodeFromJsonElement<ColorValue>(it)
                    } ?: ColorValue(Color.WHITE),
                    checkoutButtonText = jsonObject["checkout_b_text"]?.jsonPrimitive?.contentOrNull ?: "Go to Checkout",
                    totalText = jsonObject["t_text"]?.jsonPrimitive?.contentOrNull ?: "Total",
                    isBottomSheetQuantityVisible = jsonObject["p_q_v"]?.jsonPrimitive?.booleanOrNull ?: true,
                    bottomSheetDescriptionTitle = jsonObject["p_d_title"]?.jsonPrimitive?.contentOrNull ?: "description",
                    bottomSheetMaxVariantCount = jsonObject["max_v"]?.jsonPrimitive?.intOrNull ?: 4,
                    isBottomSheetSalesPriceVisible = jsonObject["p_sp_v"]?.jsonPrimitive?.booleanOrNull ?: true,
                    isBottomSheetPriceVisible = jsonObject["p_p_v"]?.jsonPrimitive?.booleanOrNull ?: true
                )
            }
            // Reached only under a non-JSON format, because the field lookups above depend on
            // reading the whole JSON object.
            throw Exception("PeltedorProductLayer Deserialize Exception: No JsonDecoder found")
        }

        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("PeltedorProductLayer", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: PeltedorProductLayerItem?) {}
    }
}
