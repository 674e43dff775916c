/*
 * A ProductField bound to AppComponent.Products with a fixed product count range of 1 to 5. Both
 * bounds are constants, so two instances compare equal exactly when their field strings match.
 */
package peltedor.products

/**
 * The overriding property holds the same string passed up to the ProductField constructor.
 */
class ProductsField(override val field: String) : ProductField(field, AppComponent.Products) {
    val minProductCount: Int = 1
    val maxProductCount: Int = 5

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsField) return false

        if (field != other.field) return false
        if (minProductCount != other.minProductCount) return false

        return maxProductCount == other.maxProductCount
    }

    override fun hashCode(): Int {
        var result = field.hashCode()
        // Standard 31-multiplier combination of field's hash, then 1, then 5.
        result = 31 * result + minProductCount
        result = 31 * result + maxProductCount
        return result
    }

    override fun toString(): String {
        return "ProductsField(field=$field, minProductCount=$minProductCount, maxProductCount=$maxProductCount)"
    }
}
