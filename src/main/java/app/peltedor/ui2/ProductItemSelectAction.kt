/*
 * A singleton callback that accepts a nullable product item, null included, and does nothing with
 * it.
 */
package app.peltedor.ui2

import com.fentavio.peltedor.data.managers.product.STRProductItem

internal object ProductItemSelectAction : (STRProductItem?) -> Unit {
    override fun invoke(item: STRProductItem?) {
        // Intentionally does nothing.
    }
}
