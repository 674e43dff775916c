/*
 * A confirmation state that carries a list of untyped items.
 */
package fusion.confirmation

class AdapterContent(val items: List<Any>) : ConfirmationState()
