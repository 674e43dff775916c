/*
 * Delegate type check: matches only SegmentedControlItem items, ignoring list and position.
 */
package ui.cells

val TxDecoderSegmentAdapter = { item: Any, _: List<Any>, _: Int ->
    item is SegmentedControlItem
}
