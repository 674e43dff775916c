/*
 * Each call appends one JSON object to the array builder. The object is filled from the layer's
 * first product, using the language and country from the sheet config.
 */
package app.peltedor.presenter

import app.layout.PeltedorProductLayerItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

internal class ProductJsonSerializer(
    private val productItem: PeltedorProductLayerItem,
    private val itemSelection: BottomSheetHelper
) : Function1<JsonArrayBuilder, Unit> {
    override fun invoke(arrayBuilder: JsonArrayBuilder) {
        val jsonObject = buildJsonObject {
            // When there is no first product, the safe call skips serialization, but an empty
            // object is still appended.
            productItem.getFirstProduct()?.serialize(
                this,
                itemSelection.peltedorConfig.language,
                itemSelection.peltedorConfig.country
            )
        }
        arrayBuilder.add(jsonObject)
    }
}
