/*
 * Adds one throwable to another's suppressed list through reflection.
 * Throwable.addSuppressed(Throwable) is looked up once, when the holder object first loads.
 */
package app.throwable

import java.lang.reflect.Method

public open class ThrowableSuppressor {
    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the method was not found, the call is skipped and nothing is recorded.
        AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    public object AddSuppressedHolder {
        @JvmField
        public val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        init {
            // The getSuppressed lookup runs, but its result is not kept
            Throwable::class.java.methods.firstOrNull {
                it.name == "getSuppressed"
            }
        }
    }
}
