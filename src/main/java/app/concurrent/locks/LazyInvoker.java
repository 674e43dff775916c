/*
 * Casts its argument to LazyStorage.ComputeKey and returns whatever that key's compute function
 * returns.
 */
package app.concurrent.locks;

import kotlin.jvm.functions.Function1;


public final class LazyInvoker implements Function1 {
   @Override
   public final Object invoke(Object lazy) {
      return ((LazyStorage.ComputeKey)lazy).compute.invoke();
   }
}
