/*
 * Immutable key set in which contains asks the KeyMap and counts a key present only when get
 * returns non-null, while iteration, copyInto and size all come from the key list given at
 * construction.
 */
package app.vision.metrics;

import java.util.Iterator;

public final class ImmutableMapKeys extends ImmutableSet {
    public final transient KeyMap map;
    public final transient ImmutableList keyList;

    public ImmutableMapKeys(KeyMap keyMap, ImmutableSubList immutableSubList) {
        this.map = keyMap;
        this.keyList = immutableSubList;
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.get(key) != null;
    }

    @Override
    public final int copyInto(Object[] array) {
        return this.keyList.copyInto(array);
    }

    @Override
    public final Iterator iterator() {
        return this.keyList.listIterator(0);
    }

    public final int size() {
        ((ChunkedList) this.map).getClass();
        return this.keyList.size();
    }
}
