package app.util4;

import android.util.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds callbacks keyed by a Long id.
 */
public final class AnimationCache {

    /**
     * Shared static map; it is not synchronized, so access should stay on one thread.
     */
    public static final ArrayMap<Long, Function0<Unit>> pendingCallbacks = new ArrayMap<>();
}
