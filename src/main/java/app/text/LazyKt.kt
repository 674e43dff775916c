@file:JvmName("LazyKt")

package app.text

/**
 * A lazy value for single-thread use: no locking around the first computation.
 */
fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
