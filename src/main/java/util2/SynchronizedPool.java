/*
 * Thread-safe form of the array pool: acquire and release each run the inherited logic while
 * holding a private lock, so concurrent callers cannot claim or fill the same slot.
 */
package util2;

public final class SynchronizedPool<T> extends SimplePool {
    public final Object lock;

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override
    public final T acquire() {
        T t;
        synchronized (this.lock) {
            t = (T) super.acquire();
        }
        return t;
    }

    @Override
    public final boolean release(Object instance) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(instance);
        }
        return released;
    }
}
