package app.layout

import gb0.r1_2

@cb0.n_2(with = StaticProduct.StaticProductSerializer::class)
data class StaticProduct(

    val title: String? = null,

    val price: String? = null,

    val salesPrice: String? = null,

    val url: String? = null,

    val imageUrls: List<String>? = null,

) {
    object StaticProductSerializer : gb0.b0_2<StaticProduct> {

        /**
         * Indices 0 to 4 here must match the indices in serialize, deserialize and b(), and the
         * constructor order. The wire keys "sales_price" and "image_urls" are snake_case while the
         * properties are camelCase, so renaming a property leaves its key unchanged.
         */
        override val descriptor: eb0.e_2 =
            gb0.e1_2("com.fentavio.peltedor.data.StaticProduct", this, 5).apply {
                j("title", true)
                j("price", true)
                j("sales_price", true)
                j("url", true)
                j("image_urls", true)
            }

        override fun serialize(encoder: fb0.f_2, value: StaticProduct) {
            val output = encoder.c(descriptor)
            // a field is written when it is set or when defaults are to be encoded
            if (output.x(descriptor) || value.title != null) {
                output.C(descriptor, 0, r1_2.a, value.title)
            }
            if (output.x(descriptor) || value.price != null) {
                output.C(descriptor, 1, r1_2.a, value.price)
            }
            if (output.x(descriptor) || value.salesPrice != null) {
                output.C(descriptor, 2, r1_2.a, value.salesPrice)
            }
            if (output.x(descriptor) || value.url != null) {
                output.C(descriptor, 3, r1_2.a, value.url)
            }
            if (output.x(descriptor) || value.imageUrls != null) {
                // The list and its elements use nullable string handling, the same as in b().
                output.C(descriptor, 4, gb0.e_2(r1_2.a), value.imageUrls)
            }
            output.b(descriptor)
        }

        /**
         * Any field absent from the input stays null, the same as the constructor defaults.
         */
        override fun deserialize(decoder: fb0.e_2): StaticProduct {
            var seen: Boolean
            var localProductTitle: String? = null
            var productPrice: String? = null
            var productSalesPrice: String? = null
            var productUrl: String? = null
            var productImageUrls: List<String>? = null
            val input = decoder.c(descriptor)
            if (input.m()) {
                // fast path
                localProductTitle = input.t(descriptor, 0, r1_2.a, localProductTitle)
                productPrice = input.t(descriptor, 1, r1_2.a, productPrice)
                productSalesPrice = input.t(descriptor, 2, r1_2.a, productSalesPrice)
                productUrl = input.t(descriptor, 3, r1_2.a, productUrl)
                productImageUrls = input.t(descriptor, 4, gb0.e_2(r1_2.a), productImageUrls)
                input.b(descriptor)
            } else {
                // slow path
                seen = false
                var rawDecodeIndex: Int
                while (!seen) {
                    rawDecodeIndex = input.G(descriptor)
                    // -1 ends the loop. An index outside 0 to 4 throws cb0.s_2 instead of being
                    // skipped. A repeated index reassigns the same local rather than failing.
                    when (rawDecodeIndex) {
                        -1 -> {
                            seen = true
                        }
                        0 -> {
                            localProductTitle = input.t(descriptor, 0, r1_2.a, localProductTitle)
                        }
                        1 -> {
                            productPrice = input.t(descriptor, 1, r1_2.a, productPrice)
                        }
                        2 -> {
                            productSalesPrice = input.t(descriptor, 2, r1_2.a, productSalesPrice)
                        }
                        3 -> {
                            productUrl = input.t(descriptor, 3, r1_2.a, productUrl)
                        }
                        4 -> {
                            productImageUrls = input.t(descriptor, 4, gb0.e_2(r1_2.a), productImageUrls)
                        }
                        else -> throw cb0.s_2(rawDecodeIndex)
                    }
                }
                input.b(descriptor)
            }

            // Arguments are positional, so they must keep the constructor order: title, price,
            // salesPrice, url, imageUrls.
            return StaticProduct(
                localProductTitle,
                productPrice,
                productSalesPrice,
                productUrl,
                productImageUrls,
            )
        }

        // serializers of the five fields, all nullable
        override fun b(): Array<cb0.d_2<*>> {
            return arrayOf(
                db0.a_2.c(r1_2.a),
                db0.a_2.c(r1_2.a),
                db0.a_2.c(r1_2.a),
                db0.a_2.c(r1_2.a),
                db0.a_2.c(gb0.e_2(r1_2.a))
            )
        }

        // the class has no type parameters
        override fun a(): Array<cb0.d_2<*>> {
            return gb0.f1_2.a
        }
    }
}
