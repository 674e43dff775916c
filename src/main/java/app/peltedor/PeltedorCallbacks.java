package app.peltedor;

import v70.c0_2;

public final class PeltedorCallbacks {
    public StoryConfig listener;
    public QueueItemState config;
    public j80.a_2<c0_2> onStart;
    public j80.a_2<c0_2> onEnd;
    public PeltedorCallbacks next;

    public PeltedorCallbacks() {
        // The no-argument constructor always throws; the int overload ignores its argument.
        throw null;
    }

    public PeltedorCallbacks(int i) {}
}
