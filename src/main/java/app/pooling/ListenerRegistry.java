/*
 * Holds a mutable listener list, empty at creation; ArrayList is not synchronized.
 */
package app.pooling;

import java.util.ArrayList;

public final class ListenerRegistry {
    public final ArrayList<Listener> listeners = new ArrayList<>();
}
