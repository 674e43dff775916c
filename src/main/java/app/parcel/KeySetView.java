/*
 * Key set view whose contains, isEmpty and size read the backing map directly, so they reflect
 * later changes to that map without copying any keys.
 */
package app.parcel;

import java.util.Map;

public class KeySetView extends AbstractMapView {
    public final Map backingMap;

    public KeySetView(Map map) {
        this.backingMap = map;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
