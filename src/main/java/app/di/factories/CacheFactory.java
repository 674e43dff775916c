/*
 * Supplies ExecutorSelector to Firebase's component container. It passes a provider of
 * MlKitThreadPool instead of a resolved pool, so create itself never builds the pool.
 */
package app.di.factories;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

/**
 * Factory for ExecutorSelector, built from the container's f lookup of MlKitThreadPool.
 */
public final class CacheFactory implements ComponentFactory {
    /**
     * Shared instance; the factory holds no state.
     */
    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return new ExecutorSelector(container.getProvider(MlKitThreadPool.class));
    }
}
