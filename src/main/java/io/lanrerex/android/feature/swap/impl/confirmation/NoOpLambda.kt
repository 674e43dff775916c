package io.lanrerex.android.feature.swap.impl.confirmation

import kotlin.jvm.functions.Function1

/**
 * Inert `(Int) -> Unit` callback that ignores its argument.
 */
object NoOpLambda : Function1<Int, Unit> {
    /**
     * Suppression keeps static analysis from flagging the deliberately empty body below.
     */
    @Suppress("EmptyFunctionBlock")
    override fun invoke(value: Int) {
        // Intentionally empty.
    }
}
