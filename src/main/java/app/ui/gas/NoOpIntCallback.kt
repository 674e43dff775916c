/*
 * Accepts an Int and ignores it, giving a callback that does nothing.
 */
package app.ui.gas

object NoOpIntCallback : Function1<Int, Unit> {
    override fun invoke(p1: Int) { }
}
