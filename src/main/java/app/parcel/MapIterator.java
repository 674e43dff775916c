/*
 * Index-based iterator shared by two map types, chosen by mode when it is constructed: 0 for
 * WarmUpAlroNixCoroutine and 1 for IndexedHashMap. Subclasses decide what each slot yields through
 * elementAt. Both branches walk slots 0 up to entryCount - 1. Before each next or remove they
 * compare the map's modCount with the snapshot, and remove deletes the last returned key through
 * the map itself.
 */
package app.parcel;

import app.vision.metrics.IndexedHashMap;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class MapIterator implements Iterator {
    // 0 iterates a WarmUpAlroNixCoroutine, anything else an IndexedHashMap.
    public final int mode;
    public final AbstractMap map;
    public int expectedModCount;
    public int nextIndex;
    public int lastIndex;

    public MapIterator(WarmUpAlroNixCoroutine source) {
        this.mode = 0;
        this.map = source;
        this.expectedModCount = source.modCount;
        // -1 marks that no slot is left, so an empty map starts out exhausted.
        this.nextIndex = source.isEmpty() ? -1 : 0;
        // Stays -1 until next returns an element; remove needs a real index here.
        this.lastIndex = -1;
    }

    public MapIterator(IndexedHashMap source) {
        this.mode = 1;
        this.map = source;
        this.expectedModCount = source.modCount;
        this.nextIndex = source.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    public abstract Object elementAt(int index);

    public final void checkModCount() {
        AbstractMap source = this.map;
        switch (this.mode) {
            case 0:
                if (((WarmUpAlroNixCoroutine) source).modCount != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                return;
            default:
                if (((IndexedHashMap) source).modCount != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        // Does not check modCount, so only next and remove report concurrent changes.
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        AbstractMap source = this.map;
        switch (this.mode) {
            case 0: {
                // The modCount check runs before the exhaustion check, so a changed map throws
                // ConcurrentModificationException even when no entries remain.
                checkModCount();
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object element = elementAt(this.lastIndex = this.nextIndex);
                WarmUpAlroNixCoroutine backing = (WarmUpAlroNixCoroutine) source;
                int following = this.nextIndex + 1;
                // With entryCount 3, nextIndex goes 0, 1, 2 and then -1.
                this.nextIndex = following < backing.entryCount ? following : -1;
                return element;
            }
            default: {
                checkModCount();
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object element = elementAt(this.lastIndex = this.nextIndex);
                IndexedHashMap backing = (IndexedHashMap) source;
                int following = this.nextIndex + 1;
                this.nextIndex = following < backing.entryCount ? following : -1;
                return element;
            }
        }
    }

    @Override
    public final void remove() {
        AbstractMap source = this.map;
        switch (this.mode) {
            case 0: {
                checkModCount();
                Checks.requireState("no calls to next() since the last call to remove()", this.lastIndex >= 0);
                // The snapshot rises by 32 before the removal, so later checks pass only if the
                // map's own remove raises modCount by the same 32.
                this.expectedModCount += 32;
                WarmUpAlroNixCoroutine backing = (WarmUpAlroNixCoroutine) source;
                int index = this.lastIndex;
                Object[] keys = backing.keys;
                keys.getClass();
                backing.remove(keys[index]);
                // Stepping back one makes the vacated slot the next one read. After removing the
                // final entry, nextIndex goes from -1 to -2 and hasNext stays false.
                this.nextIndex--;
                // Resetting lastIndex makes a second remove without an intervening next fail the
                // state check.
                this.lastIndex = -1;
                return;
            }
            default: {
                checkModCount();
                int index = this.lastIndex;
                // Same rule as the other branch, thrown directly instead of through Checks.
                if (index < 0) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                this.expectedModCount += 32;
                IndexedHashMap backing = (IndexedHashMap) source;
                Object[] keys = backing.keys;
                keys.getClass();
                backing.remove(keys[index]);
                this.nextIndex--;
                this.lastIndex = -1;
                return;
            }
        }
    }
}
