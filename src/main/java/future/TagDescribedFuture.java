package future;

import future.Futures.Completer;
import future.Futures.CompleterFuture;

/** Future that describes itself using the completer's tag. */
public final class TagDescribedFuture extends AbstractFuture
{
   /** The future that owns this delegate. */
   public final CompleterFuture owner;

   public TagDescribedFuture(CompleterFuture owner)
   {
      this.owner = owner;
   }

   /**
    * Shown while the future is still pending.
    */
   @Override
   public final String pendingToString()
   {
      Completer completer = (Completer) this.owner.completerRef.get();
      if (completer != null)
      {
         return "tag=[" + completer.tag + "]";
      }
      // Once the completer is gone, its finalize fails this future with AbandonedFutureException.
      return "Completer object has been garbage collected, future will fail soon";
   }
}
