/*
 * Reports whether a placeholder holds exactly one field and that field is a Products field.
 */
package peltedor.products

internal class HasOnlyProductsCheck(private val template: ProductPlaceholder) : () -> Boolean {
    override fun invoke(): Boolean =
        template.fields.size == 1 && template.fields.all { it.fieldType == FieldType.Products }
}
