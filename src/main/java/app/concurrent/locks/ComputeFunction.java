/*
 * One-argument Kotlin function type from P to R, adding no methods.
 */
package app.concurrent.locks;

import kotlin.jvm.functions.Function1;


public interface ComputeFunction<P, R> extends Function1<P, R> {
}
