/*
 * Live values view over a CompactHashMap: size and clear go straight to the map, and each iterator
 * call uses the delegate map's values when one exists, else a ValuesIterator over the compact
 * arrays.
 */
package app.vision.metrics;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class CompactValues extends AbstractCollection {
    public final CompactHashMap map;

    public CompactValues(CompactHashMap hashMap) {
        super();
        this.map = hashMap;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    public final Iterator iterator() {
        CompactHashMap hashMap = this.map;
        Map delegateMap = hashMap.delegateMap();
        if (delegateMap != null) {
            return delegateMap.values().iterator();
        }
        return new ValuesIterator(hashMap);
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
