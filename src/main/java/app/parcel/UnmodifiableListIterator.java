package app.parcel;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * An iterator that does not support {@link #remove}, {@link #add}, or {@link #set}.
 *
 */
public abstract class UnmodifiableListIterator implements ListIterator, Iterator {

    /**
     * Always throws {@link UnsupportedOperationException}.
     */
    @Deprecated
    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Always throws {@link UnsupportedOperationException}.
     */
    @Override
    @Deprecated
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always throws {@link UnsupportedOperationException}.
     */
    @Override
    @Deprecated
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not deprecated like add and set, but it still always throws through throwUnsupported.
     */
    @Override
    public final void remove() {
        throwUnsupported();
    }
}
