/*
 * Shared SimpleLock instance whose lock and unlock calls do nothing.
 */
package app.concurrent.locks;

public final class NoOpLock implements SimpleLock {
   public static final NoOpLock instance = new NoOpLock();

   @Override
   public final void lock() {
   }

   @Override
   public final void unlock() {
   }
}
