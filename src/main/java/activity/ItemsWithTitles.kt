/*
 * Pairs an untyped item list with optional section titles keyed by index.
 */
package activity

import java.util.LinkedHashMap

public class ItemsWithTitles(
    val items: List<*>,
    titlesByIndex: LinkedHashMap<Int, String>?
) {
    val titlesByIndex: Map<Int, String>? = titlesByIndex
}
