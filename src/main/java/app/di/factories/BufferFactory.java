package app.di.factories;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;

/**
 * Factory for CloseGuard.Factory; the Cleaner must resolve first, which starts the cleaner thread.
 */
public final class BufferFactory implements ComponentFactory {
    public static final BufferFactory INSTANCE = new BufferFactory();

    public BufferFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        Cleaner cleaner = container.get(Cleaner.class);
        return new CloseGuard.Factory(cleaner);
    }
}
