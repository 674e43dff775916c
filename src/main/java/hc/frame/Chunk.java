/*
 * Pairs a name with a list of LogEventDropped parts. Both are stored exactly as passed, and the
 * list may be shared with the caller.
 */
package hc.frame;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Chunk {
    public final String name;
    public final List<LogEventDropped> parts;

    public static final int EMPTY_COUNT = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public Chunk(List<LogEventDropped> parts, String name) {
        this.name = name;
        this.parts = parts;
    }
}
