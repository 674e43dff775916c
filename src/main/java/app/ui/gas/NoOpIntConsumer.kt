/*
 * Accepts an Int and ignores it, giving a consumer that does nothing.
 */
package app.ui.gas

object NoOpIntConsumer : Function1<Int, Unit> {
    override fun invoke(p1: Int) { }
}
