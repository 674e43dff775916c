/*
 * Does nothing when run; the shared empty instance spares a new object per use.
 */
package app.peltedor.ui

class NoOpAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val empty: NoOpAction = NoOpAction()
    }
}
