/*
 * Accepts an Int, a Float and an Int and ignores all three.
 */
package app.ui.gas

object NoOpIntFloatIntCallback : Function3<Int, Float, Int, Unit> {
    override fun invoke(p1: Int, p2: Float, p3: Int) { }
}
