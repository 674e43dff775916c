/*
 * Reports whether any of a placeholder's fields is a SalesPrice field.
 */
package peltedor.products

internal class HasSalesPriceCheck(private val template: ProductPlaceholder) : () -> Boolean {
    override fun invoke(): Boolean =
        template.fields.any { it.fieldType == FieldType.SalesPrice }
}
