package fusion.confirmation

/**
 * Another confirmation state that holds the same kind of untyped item list.
 */
class AdapterPlaceholder(val items: List<Any>) : ConfirmationState()
