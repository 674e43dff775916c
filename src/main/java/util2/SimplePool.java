/*
 * Serves two separate roles, chosen by the constructor. Built with a size, data is an object array
 * used as a last-in-first-out pool, and count is the number of filled slots. Built with a string,
 * data is that string and count is the read position for nextSegment. Each method casts data to
 * the type its role needs, so calling one role's methods on an instance built for the other role
 * throws ClassCastException.
 */
package util2;

import androidx.core.util.Pools;
import java.io.Serializable;

/**
 * Fixed-size object pool. When created from a string, {@link #nextSegment()} walks the string's
 * dot-separated segments instead, using {@code count} as the read position.
 */
public class SimplePool implements Pools.Pool {
    public final Serializable data;
    public int count;

    public SimplePool(String data) {
        this.data = data;
        count = 0;
    }

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        data = (Serializable) new Object[maxPoolSize];
    }

    @Override
    public boolean release(Object instance) {
        int i = 0;
        while (true) {
            int count = this.count;
            Serializable data = this.data;
            // Reaching count with no identical instance found stores the new one in the next free
            // slot, or returns false when all slots are full.
            if (i >= count) {
                if (count < ((Object[]) data).length) {
                    ((Object[]) data)[count] = instance;
                    this.count++;
                    return true;
                } else {
                    return false;
                }
            } else if (((Object[]) data)[i] != instance) {
                i++;
            } else {
                throw new IllegalStateException("Already in the pool!");
            }
        }
    }

    @Override
    public Object acquire() {
        if (this.count > 0) {
            Serializable data = this.data;
            int i = this.count - 1;
            Object object = ((Object[])data)[i];
            ((Object[])data)[i] = null;
            --this.count;
            return object;
        }
        return null;
    }

    /** Returns the next dot-separated segment of the string, or null once all were returned. */
    public final String nextSegment()
    {
        if (count == -1)
        {
            return null;
        }
        // Example for "a.bc": count 0 finds the dot at 1, returns "a" and sets count to 2. The
        // next call finds no dot, returns "bc" and sets count to -1, after which every call
        // returns null.
        int dotIndex = ((String) this.data).indexOf('.', this.count);
        String ret;
        if (dotIndex == -1)
        {
            ret = ((String) this.data).substring(this.count);
            this.count = -1;
        }
        else
        {
            ret = ((String) this.data).substring(this.count, dotIndex);
            this.count += (dotIndex + 1) - this.count;
        }
        return ret;
    }
}
