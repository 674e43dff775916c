/*
 * Turns a product's attributes into a string, sorted by key through a TreeMap so source map order
 * does not matter; null without attributes.
 */
package app.layout

import app.util.normalized
import app.util.nullIfEmpty

import java.util.TreeMap

class GroupMapStringLambda(private val product: BookmarkItem) : Function0<String?> {
    override operator fun invoke(): String? {
        return product.attributes?.let { attr ->
            val treeMap = TreeMap(attr)
            (treeMap.map { Pair(it.key, it.value) }).toString().normalized().nullIfEmpty()
        }
    }
}
