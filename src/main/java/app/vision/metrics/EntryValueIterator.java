/*
 * Adapts an iterator over Map.Entry objects so that each element it yields is that entry's value.
 */
package app.vision.metrics;

import java.util.Iterator;
import java.util.Map;

public final class EntryValueIterator extends TransformingIteratorBase {
    public EntryValueIterator(Iterator backingIterator) {
        super(backingIterator);
    }

    @Override
    public final Object transform(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
