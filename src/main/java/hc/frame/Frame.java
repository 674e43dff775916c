/*
 * Groups a TimeWindow header, a list of Chunk items, GlobalMetrics and a label. The constructor
 * stores each argument as given.
 */
package hc.frame;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Frame {

    public static final int EMPTY_FLAGS = 0;

    public final TimeWindow header;
    public final List<Chunk> items;
    public final GlobalMetrics meta;
    public final String label;

    public Frame(TimeWindow header, List<Chunk> items, GlobalMetrics meta, String label) {
        this.header = header;
        this.items  = items;
        this.meta   = meta;
        this.label  = label;
    }

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    /**
     * A mutable holder with starting values: header and meta are null, label is empty, and items
     * is a fresh list that the reference can never replace, so callers fill it in place.
     */
    public static final class Builder {
        public TimeWindow header = null;
        public final ArrayList<Chunk> items = new ArrayList<>();
        public GlobalMetrics meta = null;
        public String label = "";
    }
}
