/*
 * Insertion-ordered map on a doubly linked list of immutable entries, whose iterators survive
 * removals made while they are open. iterator registers each AscendingIterator in a weak map.
 * remove notifies every registered iterator through supportRemove before unlinking, so each can
 * step past the entry while its links are intact. put never replaces a value, and equals, hashCode
 * and toString all walk the list through iterator.
 */
package r;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Weak keys let iterators that are no longer referenced drop out without an explicit
     * unregister; the Boolean values are not read here.
     */
    public final WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    public Entry<K, V> start;
    public Entry<K, V> end;
    /**
     * Counts linked entries: put increments only for a new key, remove decrements only when the
     * key was found.
     */
    public int size = 0;

    /**
     * Key and value are final and setValue throws, so an entry never changes after insertion;
     * equals and hashCode need a non-null key and value.
     */
    public static final class Entry<K, V> implements Map.Entry<K, V> {
        public final K key;
        public Entry<K, V> next;
        public Entry<K, V> previous;
        public final V value;

        public Entry(K key, V v) {
            this.key = key;
            this.value = v;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry) obj;
            return this.key.equals(entry.key) && this.value.equals(entry.value);
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public final V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }

    public abstract static class SupportRemove<K, V> {
        public abstract void supportRemove(Entry<K, V> entry);
    }

    /**
     * Walks from nextNode towards boundary, both inclusive, in the direction set by forwardStep
     * and backwardStep; a null boundary ends the walk.
     */
    public abstract static class ListIteratorBase<K, V> extends SupportRemove<K, V> implements Iterator {
        public Entry<K, V> boundary;
        public Entry<K, V> nextNode;

        public ListIteratorBase(Entry<K, V> entry, Entry<K, V> entry2) {
            this.boundary = entry2;
            this.nextNode = entry;
        }

        /** Keeps this iterator valid when the given entry is removed from the map. */
        @Override
        public final void supportRemove(Entry<K, V> entry) {
            // Trace with A,B,C ascending, nextNode B, boundary C: removing B moves nextNode to C;
            // removing C instead pulls boundary back to B, so B is the last entry returned. When
            // the entry is both ends, both become null.
            if (this.boundary == entry && entry == this.nextNode) {
                this.nextNode = null;
                this.boundary = null;
            }
            Entry<K, V> entry2 = this.boundary;
            if (entry2 == entry) {
                this.boundary = backwardStep(entry2);
            }
            Entry<K, V> entry3 = this.nextNode;
            if (entry3 == entry) {
                Entry<K, V> entry4 = this.boundary;
                // forwardStep runs before remove clears the entry's links, which is why remove
                // notifies iterators first.
                this.nextNode = (entry3 == entry4 || entry4 == null) ? null : forwardStep(entry3);
            }
        }

        @Override
        public final boolean hasNext() {
            return this.nextNode != null;
        }

        @Override
        public final Object next() {
            Entry<K, V> entry = this.nextNode;
            Entry<K, V> entry2 = this.boundary;
            // Reaching boundary ends the walk after returning it, so the last entry is included.
            this.nextNode = (entry == entry2 || entry2 == null) ? null : forwardStep(entry);
            return entry;
        }

        public abstract Entry<K, V> backwardStep(Entry<K, V> entry);

        public abstract Entry<K, V> forwardStep(Entry<K, V> entry);
    }

    public static final class AscendingIterator<K, V> extends ListIteratorBase<K, V> {
        @Override
        public final Entry<K, V> backwardStep(Entry<K, V> entry) {
            return entry.previous;
        }

        @Override
        public final Entry<K, V> forwardStep(Entry<K, V> entry) {
            return entry.next;
        }

        public AscendingIterator(Entry entry, Entry entry2) {
            super(entry, entry2);
        }
    }

    /**
     * Linear scan from start using each stored key's equals, so stored keys must be non-null.
     */
    public Entry<K, V> find(K k) {
        for (Entry<K, V> entry = this.start; entry != null; entry = entry.next) {
            if (entry.key.equals(k)) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The iterator spans start to end as they are now; entries put later fall after its
        // boundary and are not visited.
        AscendingIterator ascendingIterator = new AscendingIterator(this.start, this.end);
        // Registration is what lets remove keep this iterator valid.
        this.iterators.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    public V put(K key, V v) {
        Entry<K, V> entryFind = find(key);
        // An existing key keeps its old value, which is returned; a new key is appended and null
        // returned.
        if (entryFind != null) {
            return entryFind.value;
        }
        Entry<K, V> entry = new Entry<>(key, v);
        this.size++;
        Entry<K, V> entry2 = this.end;
        if (entry2 == null) {
            this.start = entry;
        } else {
            entry2.next = entry;
            entry.previous = entry2;
        }
        this.end = entry;
        return null;
    }

    public V remove(K key) {
        Entry<K, V> entryFind = find(key);
        if (entryFind == null) {
            return null;
        }
        this.size--;
        // Iterators are told before unlinking so they can still follow the removed entry's next
        // and previous links.
        if (!this.iterators.isEmpty()) {
            Iterator<SupportRemove<K, V>> it = this.iterators.keySet().iterator();
            while (it.hasNext()) {
                it.next().supportRemove(entryFind);
            }
        }
        Entry<K, V> entry = entryFind.previous;
        Entry<K, V> entry2 = entryFind.next;
        // A removed first or last entry moves start or end; removing the only entry leaves both
        // null.
        if (entry != null) {
            entry.next = entry2;
        } else {
            this.start = entry2;
        }
        if (entry2 != null) {
            entry2.previous = entry;
        } else {
            this.end = entry;
        }
        entryFind.next = null;
        entryFind.previous = null;
        return entryFind.value;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Mirrors AscendingIterator: forwardStep follows previous and backwardStep follows next.
     */
    public static final class DescendingIterator<K, V> extends ListIteratorBase<K, V> {
        @Override
        public final Entry<K, V> backwardStep(Entry<K, V> entry) {
            return entry.next;
        }

        @Override
        public final Entry<K, V> forwardStep(Entry<K, V> entry) {
            return entry.previous;
        }

        public DescendingIterator(Entry entry, Entry entry2) {
            super(entry, entry2);
        }
    }

    /**
     * Compares size first, then entries pairwise in insertion order, so the same pairs added in
     * different orders are unequal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        if (this.size != safeIterableMap.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> itIterator = iterator();
        Iterator it = safeIterableMap.iterator();
        while (itIterator.hasNext() && it.hasNext()) {
            Map.Entry<K, V> next = itIterator.next();
            Object next2 = it.next();
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        return (itIterator.hasNext() || it.hasNext()) ? false : true;
    }

    /**
     * Sums entry hashes, so the result does not depend on order and equal maps hash equally.
     */
    public final int hashCode() {
        Iterator<Map.Entry<K, V>> it = iterator();
        int next = 0;
        while (it.hasNext()) {
            next += it.next().hashCode();
        }
        return next;
    }

    /**
     * Follows cursor through next links read at each step, so entries appended during iteration
     * are also visited.
     */
    public final class IteratorWithAdditions extends SupportRemove<K, V> implements Iterator {
        public boolean beforeStart = true;
        public Entry<K, V> cursor;

        @Override
        public final void supportRemove(Entry<K, V> entry) {
            Entry<K, V> entry2 = this.cursor;
            if (entry == entry2) {
                // Stepping the cursor back to the predecessor makes the next call continue at the
                // removed entry's successor; with no predecessor it restarts from start.
                this.cursor = entry2.previous;
                this.beforeStart = this.cursor == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (this.beforeStart) {
                return SafeIterableMap.this.start != null;
            }
            Entry<K, V> entry = this.cursor;
            return (entry == null || entry.next == null) ? false : true;
        }

        @Override
        public final Object next() {
            Entry<K, V> entryNext;
            // The first call returns start; later calls step from cursor, yielding null when
            // cursor is null.
            if (this.beforeStart) {
                this.beforeStart = false;
                entryNext = SafeIterableMap.this.start;
            } else {
                Entry<K, V> entry = this.cursor;
                entryNext = entry != null ? entry.next : null;
            }
            this.cursor = entryNext;
            return this.cursor;
        }
    }
}
