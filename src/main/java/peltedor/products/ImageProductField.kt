/*
 * An image placeholder field whose id is a 1-based image position, so id 2 reads a product's
 * second image URL; equality and hash use the field name and id, while the type is always Image.
 */
package peltedor.products

internal class ImageProductField(override val field: String, val id: Int) :
    ProductField(field = field, fieldType = FieldType.Image) {
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other is ImageProductField -> {
                when {
                    field != other.field -> false
                    id != other.id -> false
                    else -> true
                }
            }
            else -> false
        }

    override fun hashCode(): Int {
        var result = field.hashCode()
        result = result * 31 + id
        return result
    }

    override fun toString(): String = "ImageProductField(field=${field}, id=${id})"
}
