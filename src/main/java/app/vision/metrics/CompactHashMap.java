/*
 * Map that stores entries in three parallel arrays (hashes, keys, values) filled slot by slot,
 * plus a bucket table whose cells hold 1-based slot indexes, with 0 meaning empty. Each hashes
 * cell packs the hash bits above the current mask with the 1-based index of the next entry in the
 * same bucket, so a lookup goes from table head to prefix check to key check. The arrays and table
 * are allocated on the first put. When a put lands in a bucket whose chain already holds nine or
 * more entries, all content moves into a LinkedHashMap kept in the table field, and get, put,
 * remove, size, clear and the contains methods forward to it. Views are created on first use and
 * cached; serialization writes the size and then the pairs, and rebuilds through put.
 */
package app.vision.metrics;

import app.databinding.StreamUtils;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CompactHashMap extends AbstractMap implements Serializable {
    /**
     * Returned by removeEntry for a missing key, so a stored null value can be told apart from
     * absence; remove turns it back into null.
     */
    public static final Object ABSENT = new Object();
    /**
     * Slots 0 to entryCount-1 hold keys; later slots are null.
     */
    public transient Object[] keys;
    /**
     * Bucket table holding 1-based head indexes (clear handles byte[], short[] and int[] forms),
     * or the LinkedHashMap delegate once chains grow too long; null before the first put and after
     * clear drops a delegate.
     */
    public transient Object table;
    // Before the arrays exist this holds the expected size; afterwards the low five bits hold
    // the log2 of the table size and the remaining bits a modification count.
    public transient int tableMeta = Math.min(Math.max(12, 1), 1073741823);
    public transient EntrySetView entrySetView;
    /**
     * Per slot: the hash bits above hashMask, ORed with the 1-based index of the next entry in the
     * same bucket; 0 ends the chain.
     */
    public transient int[] hashes;
    public transient KeySetView keySetView;
    public transient Object[] values;
    public transient CompactValues valuesView;
    /**
     * Number of filled slots, which is also the slot the next put writes; size() ignores it while
     * a delegate exists.
     */
    public transient int entryCount;

    /**
     * Returns null while the compact arrays are in use.
     */
    public final Map delegateMap() {
        Object currentTable = this.table;
        if (currentTable instanceof Map) {
            return (Map) currentTable;
        }
        return null;
    }

    // Moves the last entry into the freed slot and relinks the chain that pointed to it.
    public final void removeEntryAt(int index, int mask) {
        Object currentTable = this.table;
        currentTable.getClass();
        int[] entries = this.hashes;
        entries.getClass();
        Object[] keyArray = this.keys;
        keyArray.getClass();
        Object[] valueArray = this.values;
        valueArray.getClass();
        // size() is read before removeEntry decrements entryCount, so lastIndex is still the last
        // filled slot and size is the 1-based link value that pointed at it.
        int size = size();
        int lastIndex = size - 1;
        if (index < lastIndex) {
            Object lastKey = keyArray[lastIndex];
            keyArray[index] = lastKey;
            valueArray[index] = valueArray[lastIndex];
            keyArray[lastIndex] = null;
            valueArray[lastIndex] = null;
            entries[index] = entries[lastIndex];
            entries[lastIndex] = 0;
            // Rehashing the moved key finds its bucket; whichever link held size must become
            // index+1. Example: with five entries and slot 1 removed, slot 4 moves to slot 1 and
            // the link holding 5 is rewritten to 2.
            int murmurMix = StreamUtils.murmurMix(lastKey) & mask;
            int next = HashTable.tableGet(murmurMix, currentTable);
            int newNext = index + 1;
            if (next == size) {
                HashTable.tableSet(murmurMix, newNext, currentTable);
                return;
            }
            // The moved entry is in this bucket's chain, so the walk stops at the entry whose next
            // link is size.
            while (true) {
                int entryIndex = next - 1;
                int entry = entries[entryIndex];
                int entryNext = entry & mask;
                if (entryNext == size) {
                    // Keeps this entry's hash prefix in the high bits and replaces only its next
                    // link.
                    entries[entryIndex] = mask & newNext | entry & (~mask);
                    return;
                }
                next = entryNext;
            }
        } else {
            // Removing the last slot needs no relinking; nulling it releases the references.
            keyArray[index] = null;
            valueArray[index] = null;
            entries[index] = 0;
        }
    }

    public final boolean isUninitialized() {
        // True before the first put, after deserialization until a put, and after clear discards a
        // delegate.
        return this.table == null;
    }

    @Override
    public final void clear() {
        if (!isUninitialized()) {
            // Adds one to the modification count kept above the low five bits.
            this.tableMeta += 32;
            Map delegateMap = delegateMap();
            if (delegateMap != null) {
                // size() is still the delegate's count because the delegate is cleared afterwards;
                // keeping it (at least 3) as the expected size lets the next put size the compact
                // arrays for it.
                this.tableMeta = Math.min(Math.max(size(), 3), 1073741823);
                delegateMap.clear();
                this.table = null;
            } else {
                Object[] keyArray = this.keys;
                keyArray.getClass();
                // Only the used prefix is nulled; the arrays keep their capacity and the table
                // keeps its bucket count.
                Arrays.fill(keyArray, 0, this.entryCount, (Object) null);
                Object[] valueArray = this.values;
                valueArray.getClass();
                Arrays.fill(valueArray, 0, this.entryCount, (Object) null);
                Object currentTable = this.table;
                currentTable.getClass();
                // Zeroing every bucket empties all chains at once.
                if (currentTable instanceof byte[]) {
                    Arrays.fill((byte[]) currentTable, (byte) 0);
                } else if (currentTable instanceof short[]) {
                    Arrays.fill((short[]) currentTable, (short) 0);
                } else {
                    Arrays.fill((int[]) currentTable, 0);
                }
                int[] entries = this.hashes;
                entries.getClass();
                Arrays.fill(entries, 0, this.entryCount, 0);
            }
            this.entryCount = 0;
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.containsKey(key);
        }
        if (indexOf(key) != -1) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.containsValue(value);
        }
        // Linear scan of the filled slots in slot order, stopping at the first slot where f1_2.n
        // returns true for the given value and the stored one.
        for (int i = 0; i < this.entryCount; i++) {
            Object[] valueArray = this.values;
            valueArray.getClass();
            if (androidx.datastore.preferences.protobuf.f1_2.n(value, valueArray[i])) {
                return true;
            }
        }
        return false;
    }

    public final int hashMask() {
        // Example: a 16-bucket table stores 4 in the low bits, giving mask 15.
        return (1 << (this.tableMeta & 31)) - 1;
    }

    /**
     * Returns the slot of key or -1; it does not consult the delegate, so callers check
     * delegateMap first.
     */
    public final int indexOf(Object key) {
        if (isUninitialized()) {
            return -1;
        }
        int murmurMix = StreamUtils.murmurMix(key);
        int hashMask = hashMask();
        int bucket = murmurMix & hashMask;
        Object currentTable = this.table;
        currentTable.getClass();
        int next = HashTable.tableGet(bucket, currentTable);
        if (next == 0) {
            return -1;
        }
        // Entries store only hash bits above the mask, so the key comparison is skipped when the
        // stored prefix differs. Example: mask 15 and hash 0x1234 give bucket 4 and prefix 0x1230.
        int prefixMask = ~hashMask;
        int hashPrefix = murmurMix & prefixMask;
        do {
            int entryIndex = next - 1;
            int[] entries = this.hashes;
            entries.getClass();
            int entry = entries[entryIndex];
            if ((entry & prefixMask) == hashPrefix) {
                Object[] keyArray = this.keys;
                keyArray.getClass();
                if (androidx.datastore.preferences.protobuf.f1_2.n(key, keyArray[entryIndex])) {
                    return entryIndex;
                }
            }
            // The low bits hold the next 1-based index; 0 ends the chain.
            next = entry & hashMask;
        } while (next != 0);
        return -1;
    }

    @Override
    public final Set entrySet() {
        EntrySetView view = this.entrySetView;
        if (view == null) {
            view = new EntrySetView(this);
            this.entrySetView = view;
        }
        return view;
    }

    // Rehashes every chain into a new table of the given capacity and returns the new mask.
    public final int resizeTable(int oldMask, int newCapacity, int targetHash, int targetEntryIndex) {
        int newMask = newCapacity - 1;
        Object newTable = HashTable.createTable(newCapacity);
        // put calls this before writing the new slot's hashes cell, so the new entry is placed
        // first as the head of its bucket, and moved entries are then pushed in front of it.
        if (targetEntryIndex != 0) {
            HashTable.tableSet(targetHash & newMask, targetEntryIndex + 1, newTable);
        }
        Object oldTable = this.table;
        oldTable.getClass();
        int[] entries = this.hashes;
        entries.getClass();
        int bucketIndex = 0;
        while (true) {
            int oldBucket = bucketIndex;
            if (oldBucket <= oldMask) {
                int next = HashTable.tableGet(oldBucket, oldTable);
                while (true) {
                    int oldNext = next;
                    if (oldNext == 0) {
                        break;
                    }
                    int entryIndex = oldNext - 1;
                    int entry = entries[entryIndex];
                    // Bits below the old mask equal the bucket index, so ORing them onto the
                    // stored prefix rebuilds the hash bits the new mask needs. Example: old mask
                    // 3, bucket 2, prefix 0x14 gives 0x16, which under new mask 15 goes to bucket
                    // 6 with prefix 0x10.
                    int hash = (~oldMask) & entry | oldBucket;
                    int newBucket = hash & newMask;
                    int newNext = HashTable.tableGet(newBucket, newTable);
                    // Each moved entry becomes the new head, so chains come out in the reverse of
                    // the old walk order.
                    HashTable.tableSet(newBucket, oldNext, newTable);
                    entries[entryIndex] = hash & (~newMask) | newNext & newMask;
                    // Uses the saved old cell, because entries[entryIndex] was just overwritten.
                    next = entry & oldMask;
                }
                bucketIndex = oldBucket + 1;
            } else {
                this.table = newTable;
                // Example: capacity 16 gives newMask 15; 32 minus 28 leading zeros is 4, stored in
                // the low five bits beside the unchanged modification count.
                this.tableMeta = ((32 - Integer.numberOfLeadingZeros(newMask)) & 31) | (this.tableMeta & -32);
                return newMask;
            }
        }
    }

    @Override
    public final Object get(Object key) {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.get(key);
        }
        int indexOf = indexOf(key);
        if (indexOf == -1) {
            return null;
        }
        Object[] valueArray = this.values;
        valueArray.getClass();
        return valueArray[indexOf];
    }

    /**
     * Callers must check delegateMap first, as remove does; with a delegate in place the hashes
     * array is null and the check below throws NullPointerException.
     */
    public final Object removeEntry(Object key) {
        if (!isUninitialized()) {
            int hashMask = hashMask();
            Object currentTable = this.table;
            currentTable.getClass();
            int[] entries = this.hashes;
            entries.getClass();
            Object[] keyArray = this.keys;
            keyArray.getClass();
            int index = HashTable.remove(key, (Object) null, hashMask, currentTable, entries, keyArray, (Object[]) null);
            // A result of -1 leaves the map unchanged and yields ABSENT.
            if (index != -1) {
                Object[] valueArray = this.values;
                valueArray.getClass();
                Object oldValue = valueArray[index];
                // Compacts before entryCount drops, because removeEntryAt relies on size() still
                // counting the removed entry.
                removeEntryAt(index, hashMask);
                this.entryCount--;
                this.tableMeta += 32;
                return oldValue;
            }
        }
        return ABSENT;
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Set keySet() {
        KeySetView view = this.keySetView;
        if (view == null) {
            view = new KeySetView(this);
            this.keySetView = view;
        }
        return view;
    }

    @Override
    public final Object put(Object key, Object value) {
        if (isUninitialized()) {
            if (isUninitialized()) {
                // Before allocation tableMeta holds the expected size (12 by default). Example: 12
                // gives max 13 and highest one bit 8, which is doubled to 16, so the table has 16
                // buckets with mask 15 and the arrays have length 12.
                int expectedSize = this.tableMeta;
                int max = Math.max(expectedSize + 1, 2);
                int highestOneBit = Integer.highestOneBit(max);
                if (max > ((int) (((double) highestOneBit) * 1.0d))) {
                    highestOneBit += highestOneBit;
                    // Doubling past 2^30 overflows to zero or below, so the size is capped at
                    // 2^30.
                    if (highestOneBit <= 0) {
                        highestOneBit = 1073741824;
                    }
                }
                // Tables have at least four buckets, so the mask is at least 3.
                int max2 = Math.max(4, highestOneBit);
                this.table = HashTable.createTable(max2);
                this.tableMeta = ((32 - Integer.numberOfLeadingZeros(max2 - 1)) & 31) | (this.tableMeta & -32);
                this.hashes = new int[expectedSize];
                this.keys = new Object[expectedSize];
                this.values = new Object[expectedSize];
            } else {
                throw new IllegalStateException("Arrays already allocated");
            }
        }
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.put(key, value);
        }
        int[] entries = this.hashes;
        entries.getClass();
        Object[] keyArray = this.keys;
        keyArray.getClass();
        Object[] valueArray = this.values;
        valueArray.getClass();
        // The new slot is entryCount, and newSize doubles as its 1-based link value.
        int newEntryIndex = this.entryCount;
        int newSize = newEntryIndex + 1;
        int murmurMix = StreamUtils.murmurMix(key);
        int hashMask = hashMask();
        int bucket = murmurMix & hashMask;
        Object currentTable = this.table;
        currentTable.getClass();
        int next = HashTable.tableGet(bucket, currentTable);
        if (next == 0) {
            // Grows once the count would exceed the mask, so a 16-bucket table resizes when the
            // 16th entry arrives; tables of up to 32 buckets grow fourfold (16 to 64), larger ones
            // double.
            if (newSize > hashMask) {
                int factor;
                if (hashMask < 32) {
                    factor = 4;
                } else {
                    factor = 2;
                }
                hashMask = resizeTable(hashMask, (hashMask + 1) * factor, murmurMix, newEntryIndex);
            } else {
                Object tableRef = this.table;
                tableRef.getClass();
                HashTable.tableSet(bucket, newSize, tableRef);
            }
        } else {
            int prefixMask = ~hashMask;
            int hashPrefix = murmurMix & prefixMask;
            int chainLength = 0;
            int copyIndex = 0;
            int entryIndex;
            int entryPrefix;
            do {
                entryIndex = next - 1;
                int entry = entries[entryIndex];
                entryPrefix = entry & prefixMask;
                // Same prefix-then-key test as indexOf; a match replaces the value in place and
                // returns the old one without a modification-count bump.
                if (entryPrefix != hashPrefix || !androidx.datastore.preferences.protobuf.f1_2.n(key, keyArray[entryIndex])) {
                    next = entry & hashMask;
                    chainLength++;
                } else {
                    Object oldValue = valueArray[entryIndex];
                    valueArray[entryIndex] = value;
                    return oldValue;
                }
            } while (next != 0);
            // Too long a chain: switch to a LinkedHashMap delegate.
            if (chainLength >= 9) {
                // chainLength counts every entry already in the bucket, so nine or more triggers
                // the switch. The delegate gets the bucket count as capacity with load factor 1.0
                // and receives entries in slot order.
                LinkedHashMap linkedHashMap = new LinkedHashMap(hashMask() + 1, 1.0f);
                if (isEmpty()) {
                    copyIndex = -1;
                }
                while (copyIndex >= 0) {
                    Object[] currentKeys = this.keys;
                    currentKeys.getClass();
                    Object copiedKey = currentKeys[copyIndex];
                    Object[] currentValues = this.values;
                    currentValues.getClass();
                    linkedHashMap.put(copiedKey, currentValues[copyIndex]);
                    copyIndex++;
                    if (copyIndex >= this.entryCount) {
                        copyIndex = -1;
                    }
                }
                this.table = linkedHashMap;
                this.hashes = null;
                this.keys = null;
                this.values = null;
                // The arrays are dropped; from here table holds the delegate and the new pair goes
                // straight into it.
                this.tableMeta += 32;
                return linkedHashMap.put(key, value);
            } else if (newSize > hashMask) {
                int factor;
                if (hashMask < 32) {
                    factor = 4;
                } else {
                    factor = 2;
                }
                hashMask = resizeTable(hashMask, (hashMask + 1) * factor, murmurMix, newEntryIndex);
            } else {
                // Appends at the chain tail: the former tail keeps its prefix and now links to
                // newSize.
                entries[entryIndex] = newSize & hashMask | entryPrefix;
            }
        }
        int[] currentEntries = this.hashes;
        currentEntries.getClass();
        int length = currentEntries.length;
        if (newSize > length) {
            // Grows by about half, forced odd and capped: length 12 becomes 12 + 6 = 18, ORed with
            // 1 to give 19.
            int min = Math.min(1073741823, 1 | length + Math.max(1, length >>> 1));
            if (min != length) {
                int[] oldEntries = this.hashes;
                oldEntries.getClass();
                this.hashes = Arrays.copyOf(oldEntries, min);
                Object[] oldKeys = this.keys;
                oldKeys.getClass();
                this.keys = Arrays.copyOf(oldKeys, min);
                Object[] oldValues = this.values;
                oldValues.getClass();
                this.values = Arrays.copyOf(oldValues, min);
            }
        }
        int[] finalEntries = this.hashes;
        finalEntries.getClass();
        // Stores only the hash bits above the mask, with next link 0 because nothing follows the
        // new entry in its chain.
        finalEntries[newEntryIndex] = murmurMix & (~hashMask);
        Object[] finalKeys = this.keys;
        finalKeys.getClass();
        finalKeys[newEntryIndex] = key;
        Object[] finalValues = this.values;
        finalValues.getClass();
        finalValues[newEntryIndex] = value;
        this.entryCount = newSize;
        // A structural change bumps the modification count; replacing a value above does not.
        this.tableMeta += 32;
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.remove(key);
        }
        Object removeEntry = removeEntry(key);
        if (removeEntry == ABSENT) {
            return null;
        }
        return removeEntry;
    }

    @Override
    public final int size() {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.size();
        }
        return this.entryCount;
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Every field is transient, so the default write carries no map data; the size and the
        // pairs follow, in delegate iteration order or slot order.
        stream.defaultWriteObject();
        stream.writeInt(size());
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            for (Object item : delegateMap.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                stream.writeObject(entry.getKey());
                stream.writeObject(entry.getValue());
            }
            return;
        }
        for (int i = 0; i < this.entryCount; i++) {
            stream.writeObject(this.keys[i]);
            stream.writeObject(this.values[i]);
        }
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int count = stream.readInt();
        // Field initializers do not run during deserialization, so the expected size (at least 1)
        // is set here before the first put allocates arrays sized to the stored count.
        this.tableMeta = Math.min(Math.max(count, 1), 1073741823);
        for (int i = 0; i < count; i++) {
            Object key = stream.readObject();
            Object value = stream.readObject();
            put(key, value);
        }
    }

    @Override
    public final Collection values() {
        CompactValues compactValues = this.valuesView;
        if (compactValues == null) {
            compactValues = new CompactValues(this);
            this.valuesView = compactValues;
        }
        return compactValues;
    }
}
