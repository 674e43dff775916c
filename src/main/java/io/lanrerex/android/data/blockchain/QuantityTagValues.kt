/*
 * Each invoke passes the QuantityTag class name and all its values to LazyFactory.create.
 */
package io.lanrerex.android.data.blockchain

import factory.LazyFactory

internal object QuantityTagValues : () -> Any {
    override fun invoke(): Any =
        LazyFactory.create("io.lanrerex.android.data.blockchain.QuantityTag", QuantityTag.values())
}
