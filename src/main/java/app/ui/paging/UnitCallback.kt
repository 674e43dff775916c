/*
 * A shared no-op callback for places that must pass one.
 */
package app.ui.paging

object UnitCallback : () -> Unit {

  override fun invoke() = Unit

}
