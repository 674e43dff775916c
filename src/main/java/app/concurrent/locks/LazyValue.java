/*
 * No-argument Kotlin function type yielding T, adding no methods.
 */
package app.concurrent.locks;

import kotlin.jvm.functions.Function0;


public interface LazyValue<T> extends Function0<T> {
}
