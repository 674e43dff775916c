package app.concurrent.locks;

/**
 * Minimal lock contract; NoOpLock implements both methods as no-ops.
 */
public interface Lock2 {
   void lock();

   void unlock();
}
