package app.di.factories;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Factory for the dl.b_2 component, which is created only after MlKitContext is resolved.
 */
public final class SessionComponentFactory implements ComponentFactory {
    public static final SessionComponentFactory INSTANCE = new SessionComponentFactory();

    public SessionComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // resolved only to require the dependency
        container.get(MlKitContext.class);
        // A new instance is built on every call; nothing is cached here.
        return new dl.b_2();
    }
}
