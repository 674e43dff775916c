package app.parcel;

import hashing.HashSmearing;
import text.StringConcat;

/**
 * Compact hash-table operations.
 */
public final class CompactHashing {

    /**
     * Removes the entry associated with the specified key and value from the compact hash table.
     *
     * <p>This method performs a compact hash-table removal by:
     * <ol>
     *   <li>Computing the hash of the key</li>
     *   <li>Locating the target bucket in the table</li>
     *   <li>Traversing the collision chain in the {@code entries} array</li>
     *   <li>Matching entries by hash, key, and (if provided) value</li>
     *   <li>Unlinking the matched entry from the chain</li>
     * </ol>
     *
     * <p>If {@code values} is {@code null}, the value comparison is skipped.
     *
     * <p>This operation does not remove or compact the underlying storage.
     * The removed entry becomes unreachable through the hash table, but its
     * slot is not physically reclaimed.
     *
     * @param key    the key to remove the entry for
     * @param value  the expected value to match, or {@code null} to ignore values
     * @param mask   the bitmask used to extract the bucket index and mask stored hashes
     * @param table  the hash table (byte[], short[], or int[] backing bucket indices)
     * @param entries array storing (hash, next) pairs forming collision chains
     * @param keys   parallel array of keys, indexed the same as {@code entries}
     * @param values parallel array of values if present, {@code null} otherwise
     * @return the index in {@code entries} of the removed element,
     *         or {@code -1} if no matching entry was found
     */
    public static int remove(
            Object key,
            Object value,
            int mask,
            Object table,
            int[] entries,
            Object[] keys,
            Object[] values) {

        // Compute full hash of the key
        int hash = HashSmearing.smearedHash(key);

        // Determine initial bucket index
        int tableIndex =  hash & mask;

        // Retrieve first entry index in bucket (0 = empty)
        int entryIndex = tableGet(tableIndex, table);
        // Table slots hold 1-based entry indices, so 0 marks an empty bucket and nothing is
        // searched.
        if (entryIndex == 0) {
            return -1;
        }

        // Extract upper hash bits for chain matching
        int hashPrefix = hash & ~mask;
        // -1 means the current entry is the chain head; otherwise this holds the 0-based index of
        // the entry before it.
        int lastEntryIndex = -1;

        do {

            // Each entry packs hash bits above the mask and the 1-based next index below it.
            // Example with mask 0xFF: hash 0x12345 lands in bucket 0x45 and keeps 0x12300 in its
            // upper bits.
            int entryValue = entries[entryIndex - 1];

            // Compare upper hash bits of this entry
            if ((entryValue & ~mask) == hashPrefix
                    && androidx.lifecycle.k0_2.V(key, keys[entryIndex - 1])
                    && (values == null
                    || androidx.lifecycle.k0_2.V(value, values[entryIndex - 1]))) {

                //Next entry index
                int nextEntryIndex = entryValue & mask;

                // A head match is replaced in the table. Otherwise the predecessor keeps its own
                // hash bits and takes over the removed entry's next index. Since & binds tighter
                // than |, the expression is (prev & ~mask) | (next & mask).
                if (lastEntryIndex == -1) {
                    // Entry is head of chain — update table
                    tableSet(tableIndex, nextEntryIndex, table);
                } else {
                    // Unlink node from chain while preserving hash bits of previous entry
                    entries[lastEntryIndex] =
                            entries[lastEntryIndex] & ~mask | nextEntryIndex & mask;
                }

                // The first match ends the search, so at most one entry is unlinked per call; the
                // returned index is 0-based.
                return entryIndex - 1;
            }

            lastEntryIndex = entryIndex - 1;
            // A next index of 0 ends the chain.
            entryIndex = entryValue & mask;

        } while (entryIndex != 0);

        return -1;
    }

    /**
     * Retrieves the entry index stored at the given position in the compact hash table.
     *
     * <p>The underlying {@code table} array may be one of:
     * <ul>
     *   <li>{@code byte[]}  — values stored as unsigned 8-bit</li>
     *   <li>{@code short[]} — values stored as unsigned 16-bit</li>
     *   <li>{@code int[]}   — values stored as full 32-bit integers</li>
     * </ul>
     *
     * @param index the index in the table whose value should be retrieved
     * @param table the table backing the compact hash structure
     * @return the 1-based entry index stored at the specified table position, or 0 if empty
     */
    public static int tableGet(int index, Object table) {
        if (table instanceof byte[]) {
            // Java bytes are signed, so the mask restores indices 128 to 255. Without it, a stored
            // 200 would read back as -56.
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            // Indices 32768 to 65535 likewise need the 0xFFFF mask.
            return ((short[]) table)[index] & 0xFFFF;
        } else {
            return ((int[]) table)[index];
        }
    }

    /**
     * Creates a compact hash table backing array of the appropriate size.
     *
     * <p>The returned table uses the most compact primitive type capable of storing
     * indices for the desired size:
     * <ul>
     *   <li><b>byte[]</b> — if {@code size ≤ 256}</li>
     *   <li><b>short[]</b> — if {@code 256 < size ≤ 65_536}</li>
     *   <li><b>int[]</b> — if {@code size > 65_536}</li>
     * </ul>
     *
     * <p>The size must be a power of two between {@code 2^1} and {@code 2^30},
     * ensuring compatibility with masking-based bucket indexing and resizing logic.
     *
     * @param size the number of buckets in the table to allocate; must be a power of two.
     * @return an array of the suitable primitive type and size
     * @throws IllegalArgumentException if {@code size} is not a power of two between 2 and 2^30.
     */
    public static Object createTable(int size) {
        // highestOneBit(size) == size holds only for powers of two. Example: 300 throws (256 !=
        // 300), 512 returns a short[], and 131072 returns an int[].
        if (size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
            if (size <= 256) {
                return new byte[size];
            } else {
                return size <= 65536 ? new short[size] : new int[size];
            }

        } else {
            throw new IllegalArgumentException(
                    StringConcat.concat("must be power of 2 between 2^1 and 2^30: ", size));
        }
    }

    /**
     * Stores an entry index in the compact hash table.
     *
     * <p>The underlying {@code table} array may be one of:
     * <ul>
     *   <li>{@code byte[]}  — values are stored as unsigned 8-bit</li>
     *   <li>{@code short[]} — values are stored as unsigned 16-bit</li>
     *   <li>{@code int[]}   — full 32-bit integers</li>
     * </ul>
     *
     * @param index the index in the table where the value should be written
     * @param value the 1-based entry index to store, or 0 for empty
     * @param table the compact hash table array whose backing type determines
     *              how the value is stored
     */
    public static void tableSet(int index, int value, Object table) {
        // Narrowing casts keep the low bits, and tableGet reads them back unsigned. A byte[] thus
        // holds 0 to 255 and a short[] holds 0 to 65535.
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }
}
