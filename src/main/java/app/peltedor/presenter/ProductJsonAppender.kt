/*
 * Serializes one product into a new JSON object, using the language and country from the sheet
 * config. It then appends that object to the given array builder. Each call adds exactly one
 * element.
 */
package app.peltedor.presenter

import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

class ProductJsonAppender(
    private val product: STRProductItem,
    private val peltedorView: BottomSheetHelper
) : Function1<JsonArrayBuilder, Unit> {

    override fun invoke(jsonArrayBuilder: JsonArrayBuilder) {
        val jsonObject = buildJsonObject {
            product.serialize(
                this,
                peltedorView.peltedorConfig.language,
                peltedorView.peltedorConfig.country
            )
        }
        jsonArrayBuilder.add(jsonObject)
    }
}
