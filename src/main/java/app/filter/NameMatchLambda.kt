/*
 * Treats two search items as matching when their names are equal.
 */
package app.filter

import app.layout.SearchItem

fun SearchItem.matchByName(item: SearchItem): Boolean = name == item.name
