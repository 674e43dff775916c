/*
 * Wraps a result that is either ready now or produced by a suspend getter, behind one interface
 * offering a plain value and a suspending await; only await works for both forms.
 */
package app.db

sealed interface AsyncValue<out T> {
    companion object {
        val UNIT = Unit
    }

    val value: T

    suspend fun await(): T

    data class ValueAsyncValue<out T>(override val value: T) : AsyncValue<T> {
        override suspend fun await(): T = value

        override fun toString(): String = "Value(value=$value)"
    }

    data class LambdaAsyncValue<out T>(
        val getter: suspend () -> T
    ) : AsyncValue<T> {
        /**
         * Reading this always throws IllegalStateException via error.
         */
        override val value: T
            get() = error(
                "The driver used with SQLDelight is asynchronous, so SQLDelight should be configured for" +
                        "\nasynchronous usage:" +
                        "\n\n" +
                        "sqldelight {\n" +
                        "  databases {\n" +
                        "    MyDatabase {\n" +
                        "      generateAsync = true\n" +
                        "    }\n" +
                        "  }\n" +
                        "}"
            )

        /**
         * Runs getter afresh on each call, with no caching.
         */
        override suspend fun await(): T = getter()

        override fun toString(): String = "AsyncValue(getter=$getter)"
    }
}
