/*
 * Minimal lock contract with only lock and unlock.
 */
package app.concurrent.locks;

public interface SimpleLock {
   void lock();

   void unlock();
}
