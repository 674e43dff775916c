/*
 * Holds a list of product fields together with a set of strings named nonMatchingProducts, plus
 * two indexes that LazyFactory builds on first access from objects given this instance. Equality,
 * hashing and toString use only the two constructor values, never the lazy indexes.
 */
package peltedor.products

import app.common.LazyFactory

class ProductPlaceholder (
    val fields: List<ProductField>,
    nonMatchingProducts: LinkedHashSet<String>
) {
    /**
     * The caller's LinkedHashSet is stored as is, not copied, so its insertion order is kept and
     * later changes through the caller's reference show up here.
     */
    val nonMatchingProducts: Set<String> = nonMatchingProducts

    /**
     * Built once on first read; it is not part of equals or hashCode.
     */
    val fieldIndex by LazyFactory.lazy(RemoveAssetSettingsContinuation(this))

    val productIndex by LazyFactory.lazy(LoadWalletSettingsContinuation(this))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPlaceholder) return false

        if (fields != other.fields) return false
        if (nonMatchingProducts != other.nonMatchingProducts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fields.hashCode()
        result = 31 * result + nonMatchingProducts.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductPlaceholder(fields=$fields, nonMatchingProducts=$nonMatchingProducts)"
    }
}
