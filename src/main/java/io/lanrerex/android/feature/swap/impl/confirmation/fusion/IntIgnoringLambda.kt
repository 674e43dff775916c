package io.lanrerex.android.feature.swap.impl.confirmation.fusion

// Handler that ignores the given value.
object IntIgnoringLambda : (Int) -> Unit {

    /**
     * Used where a handler is required but the value has no effect.
     */
    override fun invoke(p1: Int) {
    }
}
