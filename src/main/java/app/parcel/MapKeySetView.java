/*
 * Key-set view over a WarmUpAlroNixCoroutine. Membership, size and clear go straight to the map.
 * Iteration and removal use the key set of the map returned by delegate() when there is one, and
 * otherwise work on the map's own storage.
 */
package app.parcel;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapKeySetView extends AbstractSet {
    public final WarmUpAlroNixCoroutine backingMap;

    public MapKeySetView(WarmUpAlroNixCoroutine map) {
        this.backingMap = map;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        WarmUpAlroNixCoroutine map = this.backingMap;
        Map delegate = map.delegate();
        return delegate != null ? delegate.keySet().iterator() : new MapKeyIterator(map);
    }

    @Override
    public final boolean remove(Object obj) {
        WarmUpAlroNixCoroutine map = this.backingMap;
        Map delegate = map.delegate();
        if (delegate != null) {
            return delegate.keySet().remove(obj);
        }
        // removeKey returns the ABSENT sentinel, compared by identity, when the key was not
        // present; any other result means an entry was removed.
        if (map.removeKey(obj) != WarmUpAlroNixCoroutine.ABSENT) {
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
