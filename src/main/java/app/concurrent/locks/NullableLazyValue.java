/*
 * Another no-argument Kotlin function type yielding T, declaring no methods.
 */
package app.concurrent.locks;

import kotlin.jvm.functions.Function0;


public interface NullableLazyValue<T> extends Function0<T> {
}
