/*
 * Mutable node holding a listener, a config and start and end callbacks, with next linking to
 * another node.
 */
package app.peltedor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class PeltedorCallbacks {
    public StoryConfig listener;
    public QueueItemState config;
    public Function0<Unit> onStart;
    public Function0<Unit> onEnd;
    public PeltedorCallbacks next;

    public PeltedorCallbacks() {
        throw null;
    }

    public PeltedorCallbacks(int i) {}
}
