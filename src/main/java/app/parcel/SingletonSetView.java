/*
 * Set view that answers contains by looking the object up in the map, and serves iteration and
 * array copying from the list starting at position 0. Its size is the constant 1. Computing the
 * size throws ClassCastException unless the map is a KeyValueArrayMap.
 */
package app.parcel;

import java.util.Iterator;

public final class SingletonSetView extends FixedSet {
    public final transient IxtaTorViewModel map;
    public final transient ItemSettingNoBackupBinding2 list;

    public SingletonSetView(IxtaTorViewModel map, KronosHolder list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final ReadOnlyListIterator listIterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int copyIntoArray(int offset, Object[] objArr) {
        return this.list.copyIntoArray(offset, objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key whose lookup returns null counts as absent.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    // The backing map always holds a single entry here.
    @Override
    public final int size() {
        ((KeyValueArrayMap) this.map).getClass();
        return 1;
    }
}
