/*
 * Supplies Cleaner to the component container through Cleaner.create(), without reading the
 * container; BufferFactory builds CloseGuard.Factory from a Cleaner it gets from the container.
 */
package app.di.factories;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import com.google.mlkit.common.sdkinternal.Cleaner;

public final class ReferenceCleanerFactory implements ComponentFactory {
    public static final ReferenceCleanerFactory INSTANCE = new ReferenceCleanerFactory();

    public ReferenceCleanerFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return Cleaner.create();
    }
}
