/*
 * Future whose result is supplied by calling complete, which forwards to AbstractFuture's
 * completion.
 */
package future;

public final class SettableFuture<V> extends AbstractFuture<V>
{
   @Override
   public final boolean complete(V value)
   {
      return super.complete(value);
   }

   @Override
   public final boolean completeExceptionally(Throwable exception)
   {
      throw null;
   }
}
