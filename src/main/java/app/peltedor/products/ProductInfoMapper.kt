/*
 * Maps each product group key to a product information entry holding its id and name.
 */
package app.peltedor.products

import app.layout.ProductGroupKey
import com.fentavio.peltedor.data.managers.product.STRProductInformation

internal object ProductInfoMapper : (Set<ProductGroupKey>) -> List<STRProductInformation> {
    override fun invoke(infoSet: Set<ProductGroupKey>) = infoSet.map {
        STRProductInformation(it.id, it.name)
    }
}
