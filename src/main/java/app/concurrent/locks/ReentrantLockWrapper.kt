/*
 * Adapts a Java Lock, by default a new ReentrantLock, to SimpleLock. Subclasses cannot override
 * unlock.
 */
package app.concurrent.locks

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class ReentrantLockWrapper(
    private val lock: Lock = ReentrantLock()
) : SimpleLock {
    public override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
