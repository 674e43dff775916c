/*
 * Base for a map entry-set view that gets its map by casting this to EntrySetView, so any subclass
 * that is not an EntrySetView throws ClassCastException on these calls. removeAll and retainAll
 * first try a general path. If that throws UnsupportedOperationException, removeAll removes
 * elements one by one, and retainAll collects the keys of the matching entries and retains them
 * through the owner's key set.
 */
package app.parcel;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public abstract class MapViewBase extends AbstractMapView {
    @Override
    public final void clear() {
        ((EntrySetView) this).map.clear();
    }

    @Override
    public final boolean isEmpty() {
        return ((EntrySetView) this).map.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // A null collection throws NullPointerException here, before either path runs.
        collection.getClass();
        try {
            return androidx.lifecycle.x1_2.e(this, collection);
        } catch (UnsupportedOperationException unused) {
            // Reached only when the first attempt throws UnsupportedOperationException; each
            // element then goes through this view's remove.
            Iterator it = collection.iterator();
            boolean z = false;
            while (it.hasNext()) {
                Object next = it.next();
                // The results are OR-ed together, so removeAll returns true if at least one
                // element was removed.
                z |= ((EntrySetView) this).remove(next);
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Sizes the HashSet so that it holds the expected keys without rehashing at the
            // default load factor 0.75: a size of 2 gives 3, a size of 12 gives ceil(12/0.75)=16,
            // and sizes of 2^30 or more give Integer.MAX_VALUE.
            int capacity = collection.size();

            // HashSet capacity for the expected number of keys
            if (capacity < 3) {
                if (capacity < 0) {
                    String a = view.menu.AppComponent.concat("expectedSize cannot be negative but was: ", capacity);
                    throw new IllegalArgumentException(a);
                }
                capacity++;
            } else if (capacity < 1073741824) {
                capacity = (int) Math.ceil(((double) capacity) / 0.75d);
            } else {
                capacity = Integer.MAX_VALUE;
            }
            HashSet keys = new HashSet(capacity);
            for (Object key : collection) {
                // Only elements that are Map.Entry objects and are present in this view contribute
                // their keys; every map entry whose key is not collected is removed below.
                if (contains(key) && (key instanceof Map.Entry)) {
                    keys.add(((Map.Entry) key).getKey());
                }
            }
            // Retaining keys on the owner's key set removes the matching entries from the map,
            // which this view reflects.
            AbstractMapView abs = (AbstractMapView) ((EntrySetView) this).map.owner.keySet();
            return abs.retainAll(keys);
        }
    }

    @Override
    public final int size() {
        // The count comes from the backing map's size.
        return ((EntrySetView) this).map.backingMap.size();
    }

    @Override
    public abstract boolean contains(Object obj);
}
