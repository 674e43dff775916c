/*
 * Pairs a placeholder name with the FieldType that picks its replacement value.
 */
package peltedor.products

internal open class ProductField(open val field: String, val fieldType: FieldType)
