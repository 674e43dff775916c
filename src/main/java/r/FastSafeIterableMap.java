/*
 * Keeps a HashMap from key to linked entry beside SafeIterableMap's list, so find is a hash lookup
 * instead of a walk from start; put and remove keep both in step.
 */
package r;

import java.util.HashMap;

/** Linked map that also keeps its entries in a HashMap for fast lookup. */
public final class FastSafeIterableMap<K, V> extends SafeIterableMap<K, V> {
    public final HashMap<K, Entry<K, V>> hashMap = new HashMap<>();

    @Override
    public final Entry<K, V> find(K k) {
        return this.hashMap.get(k);
    }

    @Override
    public final V put(K key, V v) {
        Entry<K, V> entryFind = find(key);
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
        this.hashMap.put(key, entry);
        return null;
    }

    @Override
    public final V remove(K key) {
        // super.remove locates the entry through find, so the hash entry must still be there;
        // removing it first would leave the entry linked.
        V v = (V) super.remove(key);
        this.hashMap.remove(key);
        return v;
    }
}
