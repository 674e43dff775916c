/*
 * Holds a list of items and an optional list of groups, both untyped.
 */
package items

class ItemGroup(val items: List<Any>, val groups: List<Any>?)
