/*
 * Sequential list view over a backing list plus a Transformer. size and clear go straight to the
 * backing list, and listIterator wraps the backing list's iterator in a TransformingIterator that
 * is given this view.
 */
package app.vision.metrics;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformedSequentialList extends AbstractSequentialList implements Serializable {
    public final List delegate;
    public final Transformer function;

    public TransformedSequentialList(List from, Transformer function) {
        // A null list fails here with NullPointerException.
        from.getClass();
        this.delegate = from;
        this.function = function;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new TransformingIterator(this, this.delegate.listIterator(index));
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
