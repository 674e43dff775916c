/*
 * Holds a product record of five optional, nullable fields and serializes it by hand under
 * snake_case keys. serialize writes elements 0 to 4 in descriptor order and leaves out null fields
 * unless the format asks for defaults. deserialize either reads all five in that fixed order or
 * loops over element indices until the decoder reports the end, collecting values in locals before
 * it builds the object. The descriptor, the serialize and deserialize branches and
 * childSerializers all address fields by the same index, so adding or reordering a field means
 * changing each of them together.
 */
package app.layout

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Serializable(with = StaticProduct.StaticProductSerializer::class)
data class StaticProduct(

    val title: String? = null,

    val price: String? = null,

    val salesPrice: String? = null,

    val url: String? = null,

    val imageUrls: List<String>? = null,

) {
    @OptIn(InternalSerializationApi::class)
    object StaticProductSerializer : GeneratedSerializer<StaticProduct> {

        /**
         * Formats see this serial name and the keys sales_price and image_urls, not the Kotlin
         * names salesPrice and imageUrls. Every element is marked optional, so a key absent from
         * the input leaves that field null.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.fentavio.peltedor.data.StaticProduct") {
                element("title", String.serializer().nullable.descriptor, isOptional = true)
                element("price", String.serializer().nullable.descriptor, isOptional = true)
                element("sales_price", String.serializer().nullable.descriptor, isOptional = true)
                element("url", String.serializer().nullable.descriptor, isOptional = true)
                element("image_urls", ListSerializer(String.serializer()).nullable.descriptor, isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: StaticProduct) {
            // Every element write goes through this composite encoder, which must be closed with
            // endStructure after the last field.
            val output = encoder.beginStructure(descriptor)
            // a field is written when it is set or when defaults are to be encoded
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
                // With title = null and defaults not encoded, index 0 is skipped, so the output
                // has no title key at all rather than an explicit null.
                output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.price != null) {
                output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.price)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.salesPrice != null) {
                output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.salesPrice)
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.url != null) {
                output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.url)
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.imageUrls != null) {
                output.encodeNullableSerializableElement(descriptor, 4, ListSerializer(String.serializer()), value.imageUrls)
            }
            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): StaticProduct {
            // Set only by the -1 case of the index loop; the sequential path never reads it.
            var seen: Boolean
            var localProductTitle: String? = null
            var productPrice: String? = null
            var productSalesPrice: String? = null
            var productUrl: String? = null
            var productImageUrls: List<String>? = null
            val input = decoder.beginStructure(descriptor)
            // Taken only when the decoder promises all five elements in descriptor order, so each
            // is read once by fixed index with no lookup; the last argument is the prior value,
            // which is still null here.
            if (input.decodeSequentially()) {
                // fast path
                localProductTitle = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), localProductTitle)
                productPrice = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), productPrice)
                productSalesPrice = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), productSalesPrice)
                productUrl = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), productUrl)
                productImageUrls = input.decodeNullableSerializableElement(descriptor, 4, ListSerializer(String.serializer()), productImageUrls)
                input.endStructure(descriptor)
            } else {
                // slow path
                seen = false
                var rawDecodeIndex: Int
                // Fields may arrive in any order and any of them may be absent; each branch fills
                // only its own local.
                while (!seen) {
                    rawDecodeIndex = input.decodeElementIndex(descriptor)
                    // -1 ends the loop. An index outside 0 to 4 throws SerializationException instead of being
                    // skipped. A repeated index reassigns the same local rather than failing.
                    when (rawDecodeIndex) {
                        -1 -> {
                            seen = true
                        }
                        0 -> {
                            localProductTitle = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), localProductTitle)
                        }
                        1 -> {
                            productPrice = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), productPrice)
                        }
                        2 -> {
                            productSalesPrice = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), productSalesPrice)
                        }
                        3 -> {
                            productUrl = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), productUrl)
                        }
                        4 -> {
                            productImageUrls = input.decodeNullableSerializableElement(descriptor, 4, ListSerializer(String.serializer()), productImageUrls)
                        }
                        else -> throw SerializationException("An unknown field for index $rawDecodeIndex")
                    }
                }
                // Both paths end the structure exactly once before the object is built.
                input.endStructure(descriptor)
            }

            // Arguments are positional and must follow the constructor order. For input holding
            // only url, the result is StaticProduct with url set and the other four fields null.
            return StaticProduct(
                localProductTitle,
                productPrice,
                productSalesPrice,
                productUrl,
                productImageUrls,
            )
        }

        // serializers of the five fields, all nullable
        override fun childSerializers(): Array<KSerializer<*>> {
            // The order matches descriptor indices 0 to 4, with the list serializer last for
            // image_urls.
            return arrayOf(
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                ListSerializer(String.serializer()).nullable
            )
        }

        // the class has no type parameters
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }
}
