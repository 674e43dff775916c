/*
 * Compares bookmark items by name and adds each layer view, in list order, to a collector.
 */
package app.filter

import app.animation.BaseLayerView
import app.animation.ItemCollector
import app.layout.BookmarkItem

fun BookmarkItem.hasSameName(item: BookmarkItem): Boolean = name == item.name

@Suppress("ForbiddenMethodCall")
fun List<BaseLayerView>.collect(
    collector: ItemCollector
) = forEach { item -> collector.add(item) }
