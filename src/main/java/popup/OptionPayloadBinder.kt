package popup

internal class OptionPayloadBinder : (Any?, List<Any?>, Int) -> Boolean {
    /**
     * Matches the divider item. Payloads and position are ignored.
     */
    override fun invoke(item: Any?, payloads: List<Any?>, position: Int): Boolean =
        item is ActionMenuDivider
}
