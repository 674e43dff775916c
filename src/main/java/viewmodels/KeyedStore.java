package viewmodels;

import java.util.LinkedHashMap;

/**
 * Base holder of keyed values; {@link EmptyKeyedStore#EMPTY} is the shared empty instance.
 */
public abstract class KeyedStore {
    /**
     * Keys iterate in insertion order.
     */
    public final LinkedHashMap map = new LinkedHashMap<>();

    public static final class EmptyKeyedStore extends KeyedStore {
        /**
         * One shared instance, not a fresh store per use.
         */
        public static final KeyedStore.EmptyKeyedStore EMPTY = new KeyedStore.EmptyKeyedStore();
    }
}
