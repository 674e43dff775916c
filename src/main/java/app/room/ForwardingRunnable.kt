/*
 * Acts as a Runnable that, for any nonzero mode, forwards to the Runnable held in target, doing
 * nothing if it is null.
 */
package app.room

class ForwardingRunnable(
    val mode: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // this branch always fails
                throw NullPointerException()
            }

            else -> {
                val action = target as Runnable?
                action?.run()
            }
        }
    }
}
