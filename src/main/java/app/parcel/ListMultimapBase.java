/*
 * Base for a multimap that stores each key's values as a collection inside a map supplied empty at
 * construction. modCount counts changes that succeed. put creates an ArrayList the first time a
 * key is used. clearEntries empties every value collection, then the map, and resets the count.
 */
package app.parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class ListMultimapBase extends MultimapBase implements Serializable {
    public transient int modCount;
    public final transient Map backingMap;

    public ListMultimapBase(WarmUpAlroNixCoroutine map) {
        // A map that already holds entries is rejected with IllegalArgumentException; an empty map
        // is kept by reference, not copied.
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.backingMap = map;
    }

    @Override
    public final boolean put(Object key, Long value) {
        Map map = this.backingMap;
        Collection collection = (Collection) map.get(key);

        if (collection == null) {
            // The first value is added before the list is stored, so put never leaves a key mapped
            // to an empty list.
            ArrayList list = new ArrayList(3);
            if (!list.add(value)) {
                // ArrayList.add always returns true, so this branch can only be reached by a
                // collection that breaks the Collection contract.
                throw new AssertionError("New Collection violated the Collection spec");
            }
            this.modCount++;
            map.put(key, list);
            return true;
        }
        // For an existing key, modCount grows only when add reports a change, and put returns that
        // same result.
        boolean add = collection.add(value);
        if (add) {
            this.modCount++;
        }
        return add;
    }

    public final void clearEntries() {
        Map map = this.backingMap;
        for (Collection collection : (Collection<Collection>) map.values()) {
            // Each value collection is cleared before the map itself, so any outside reference to
            // one of these lists also sees it empty.
            collection.clear();
        }
        map.clear();
        this.modCount = 0;
    }
}
