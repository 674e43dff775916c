/*
 * Pairs a fixed capacity number with an initially empty raw HashMap. Both fields are final, so the
 * map's contents can change but the map itself cannot be replaced.
 */
package app.proto;

import android.annotation.SuppressLint;

import java.util.HashMap;

public final class IndexedMapHolder {
    public final HashMap entries;
    public final int capacity;

    /**
     * The annotation silences the Android lint check that recommends SparseArray over a HashMap.
     */
    @SuppressLint("UseSparseArrays")
    public IndexedMapHolder(int capacity) {
        this.capacity = capacity;
        this.entries = new HashMap();
    }
}
