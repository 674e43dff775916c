package future;

import app.orders.SwapFragmentHost;
import app.tasks6.TaskException;
import concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
* Creates futures that are completed through a {@link Completer}.
*
* <p>If the completer is garbage collected before the future completes, the future fails with
* {@link AbandonedFutureException}.
*/
public final class Futures
{
   /**
    * Extends Throwable, not Exception, so the catch (Exception) in createFuture would not catch
    * it.
    */
   public static final class AbandonedFutureException extends Throwable
   {
      /**
       * Skips capturing a stack trace, which would only show the finalizer's frames.
       */
      @Override
      public final synchronized Throwable fillInStackTrace()
      {
         return this;
      }

      public AbandonedFutureException(String message)
      {
         super(message);
      }
   }

   /**
    * The future reaches callers only through CompleterFuture, which holds this completer weakly,
    * so dropping every reference to the completer lets finalize fail the future.
    */
   public static final class Completer<T>
   {
      /**
       * The future owned by this completer. Completing this completer completes that future.
       *
       * <p>Cleared once the future has been completed through this completer.
       */
      public CompleterFuture<T> future;

      /**
       * Completed with {@code null} when the future is cancelled, or when this completer is garbage
       * collected without having been completed.
       */
      public SettableFuture<Void> fallbackFuture;

      /**
       * Tag shown in the future's description and in the {@link AbandonedFutureException} message.
       * Defaults to the resolver's class and is replaced by a non-null value returned from
       * {@link Resolver#resolve(Completer)}.
       */
      public Object tag;

      /**
       * Set once {@link #set(Object)} or {@link #setException(Throwable)} has been called.
       */
      public boolean completed;

      /** Default constructor. */
      public Completer()
      {
         this.fallbackFuture = new SettableFuture<>();
      }

      /**
       * Sets the value of the future computed by this {@code Completer}.
       *
       * @param value the value assigned to the future
       * @return whether this call completed the future
       */
      public final boolean set(T value)
      {
         // Set before the future is checked, so even a set that loses to a cancel stops finalize
         // from completing the fallback.
         completed = true;
         CompleterFuture<T> localFuture = this.future;
         final boolean ret =
            localFuture != null && localFuture.delegate.complete(value);
         // Returns false if the future was already cancelled or completed, and then the fields
         // stay as they are.
         if (ret)
         {
            tag = null;
            // Clearing the future means finalize finds nothing to fail.
            this.future = null;
            this.fallbackFuture = null;
         }
         return ret;
      }

      /**
       * Sets the exception for the future computed by this {@code Completer}.
       *
       * @param throwable the error assigned to the future
       * @return whether this call failed the future
       */
      public final boolean setException(Throwable throwable)
      {
         // Set first for the same reason as in set: any completion attempt suppresses the
         // fallback.
         completed = true;
         CompleterFuture<T> localFuture = this.future;
         final boolean ret =
            localFuture != null && localFuture.delegate.completeExceptionally(throwable);
         // Same rule as set: only a successful call clears the fields.
         if (ret)
         {
            tag = null;
            this.future = null;
            this.fallbackFuture = null;
         }
         return ret;
      }

      /**
       * If the future has not been finished by the time this completer is garbage collected, fail it
       * with {@link AbandonedFutureException} so that waiters on the future do not block forever.
       * If this completer was never completed, the fallback future is completed as well.
       */
      @Override
      public final void finalize()
      {
         // Null once the future was completed or cancelled through this completer.
         CompleterFuture<T> fut = this.future;
         if (fut != null)
         {
            final AbstractFuture delegate = fut.delegate;
            if (!delegate.isDone())
            {
               // Waiters would otherwise block forever, since nothing can reach this completer
               // again.
               delegate.completeExceptionally(new AbandonedFutureException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + tag));
            }
         }
         // fallbackFuture is null after a successful completion, and completed only if set or
         // setException was never called.
         if (!completed && fallbackFuture != null)
         {
            fallbackFuture.complete(null);
         }
      }
   }

   /** Future handed out to callers; it delegates to a {@link TagDescribedFuture}. */
   public static final class CompleterFuture<T> implements ListenableFuture<T>
   {
      /** Actual implementation of the future. */
      public final TagDescribedFuture delegate;

      /**
       * A weak reference of the corresponding Completer, so that the delegate can print the
       * completer's tag in its description.
       */
      public final WeakReference<Completer<T>> completerRef;

      /**
       * Construct a new future with the corresponding completer.
       *
       * @param completer The completer.
       */
      public CompleterFuture(Completer<T> completer)
      {
         this.delegate = new TagDescribedFuture(this);
         // Weak, so that a caller holding only the future does not keep the completer alive and
         // stop abandonment from being detected.
         this.completerRef = new WeakReference<>(completer);
      }

      @Override
      public final boolean cancel(boolean mayInterruptIfRunning)
      {
         // Read before cancelling; null means the completer was already collected and there is
         // nothing to clear.
         Completer<T> completer = this.completerRef.get();
         boolean cancelValue = this.delegate.cancel(mayInterruptIfRunning);
         // Only a successful cancel clears the completer, so finalize skips this future, and
         // signals the fallback with null.
         if (cancelValue && completer != null)
         {
            completer.tag = null;
            completer.future = null;
            completer.fallbackFuture.complete(null);
         }
         return cancelValue;
      }

      @Override
      public final T get()
      {
         return (T) this.delegate.get();
      }

      @Override
      public final T get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException
      {
         return (T) this.delegate.get(timeout, unit);
      }

      @Override
      public final boolean isCancelled()
      {
         // Reads the delegate's stored value directly; only a Cancellation result counts as
         // cancelled.
         return this.delegate.value instanceof AbstractFuture.Cancellation;
      }

      @Override
      public final boolean isDone()
      {
         return this.delegate.isDone();
      }

      @Override
      public final void addListener(Runnable listener, Executor executor)
      {
         this.delegate.addListener(listener, executor);
      }

      @Override
      public final String toString()
      {
         return this.delegate.toString();
      }
   }

   /** Logic that completes a future through the given {@link Completer}. */
   public interface Resolver<T> {
      /**
       * Executes logic and sets the future's result.
       *
       * <p>Exceptions thrown by this method fail the future.
       *
       * @param completer used to complete or fail the future
       * @return optionally a custom tag that the returned future will hold; {@code null} keeps the
       *     resolver's class as the tag
       */
      Object resolve(Completer<T> completer)
         throws SwapFragmentHost.ResolutionException, TaskException;
   }

   /** Creates a {@link ListenableFuture} which will return the result of the given resolver. */
   public static <T> CompleterFuture<T> createFuture(Resolver<T> resolver)
   {
      Completer<T> completer = new Completer<T>();
      // The future must be in place before resolve runs, because a resolver may complete it
      // synchronously.
      CompleterFuture<T> future = completer.future = new CompleterFuture<>(completer);

      // Default tag, so the description during resolve already names the resolver class.
      completer.tag = resolver.getClass();
      try
      {
         Object tag = resolver.resolve(completer);
         // A null return keeps the resolver's class as the tag.
         if (tag != null)
         {
            completer.tag = tag;
         }
      }
      catch (Exception e)
      {
         // Only Exception subclasses are caught; Errors propagate to the caller.
         future.delegate.completeExceptionally(e);
      }

      return future;
   }
}
