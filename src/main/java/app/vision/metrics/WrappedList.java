/*
 * List view over one key's values in a ListMultimap, built on WrappedCollection. Most methods
 * first call refreshIfEmpty and then work on the delegate list. Insertions into an empty list call
 * onFirstElementAdded, and remove(int) calls onLastElementRemoved. Sublists are wrapped again
 * under the same key.
 */
package app.vision.metrics;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedList extends WrappedCollection implements List {
    public final ListMultimap multimap;

    public WrappedList(ListMultimap multimap, Object key, List delegate, WrappedCollection ancestor) {
        super(multimap, key, delegate, ancestor);
        this.multimap = multimap;
    }
    @Override
    public final void add(int index, Object element) {
        refreshIfEmpty();
        // Emptiness must be read before inserting: afterwards the list can't be empty, so only
        // this earlier check shows whether the element was the first one.
        boolean wasEmpty = delegate.isEmpty();
        ((List) delegate).add(index, element);
        if (wasEmpty) {
            onFirstElementAdded();
        }
    }
    @Override
    public final boolean addAll(int index, Collection elements) {
        // An empty collection changes nothing, so the method returns false at once.
        if (elements.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = ((List) delegate).addAll(index, elements);
        if (changed) {
            if (oldSize == 0) {
                onFirstElementAdded();
            }
        }
        return changed;
    }
    @Override
    public final Object get(int index) {
        refreshIfEmpty();
        return ((List) delegate).get(index);
    }
    @Override
    public final int indexOf(Object o) {
        refreshIfEmpty();
        return ((List) delegate).indexOf(o);
    }
    @Override
    public final int lastIndexOf(Object o) {
        refreshIfEmpty();
        return ((List) delegate).lastIndexOf(o);
    }
    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new WrappedListIterator(this);
    }
    @Override
    public final Object remove(int index) {
        refreshIfEmpty();
        Object oldValue = ((List) delegate).remove(index);
        // This hook is called after every removal, whatever size remains.
        onLastElementRemoved();
        return oldValue;
    }
    @Override
    public final Object set(int index, Object element) {
        refreshIfEmpty();
        return ((List) delegate).set(index, element);
    }
    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        List subDelegate = ((List) delegate).subList(fromIndex, toIndex);
        // With no ancestor, this list becomes the sublist's ancestor; otherwise its own ancestor
        // is passed on. For example, subList(1, 3) on a top-level list over an ArrayList yields a
        // RandomAccess sublist, which is wrapped as a RandomAccessWrappedList with this list as
        // ancestor.
        WrappedCollection ancestorCollection = ancestor;
        if (ancestorCollection == null) {
            ancestorCollection = this;
        }
        if (subDelegate instanceof RandomAccess) {
            return new RandomAccessWrappedList(this.multimap, key, subDelegate, ancestorCollection);
        }
        return new WrappedList(this.multimap, key, subDelegate, ancestorCollection);
    }
    @Override
    public final ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new WrappedListIterator(this, index);
    }
}
