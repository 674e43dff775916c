package hc.frame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Frame {

    public static final int EMPTY_FLAGS = 0;

    public final Header header;
    public final List<Chunk> items;
    public final Meta meta;
    public final String label;

    /**
     * Each argument is stored as given. The list is not copied, so later changes by the caller
     * show through items.
     */
    public Frame(Header header, List<Chunk> items, Meta meta, String label) {
        this.header = header;
        this.items  = items;
        this.meta   = meta;
        this.label  = label;
    }

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    /**
     * A new builder has a null header and meta and an empty label. The items reference is final,
     * but its contents can change.
     */
    public static final class Builder {
        public Header header = null;
        public final ArrayList<Chunk> items = new ArrayList<>();
        public Meta meta = null;
        public String label = "";
    }
}
