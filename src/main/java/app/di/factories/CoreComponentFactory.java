/*
 * Supplies MlKitThreadPool to the component container; CacheFactory asks the container for a
 * provider of this same type.
 */
package app.di.factories;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

/**
 * Factory that builds a fresh MlKitThreadPool without resolving any dependencies.
 */
public final class CoreComponentFactory implements ComponentFactory {
    public static final CoreComponentFactory INSTANCE = new CoreComponentFactory();

    public CoreComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Each call builds a new pool and never reads the container.
        return new MlKitThreadPool();
    }
}
