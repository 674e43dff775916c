/*
 * Supplies RemoteModelManager to the component container. Through setOf it hands over, as one Set,
 * the RemoteModelManager.RemoteModelManagerRegistration entries the container holds, instead of
 * looking each one up.
 */
package app.di.factories;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import com.google.mlkit.common.model.RemoteModelManager;

/**
 * Factory for RemoteModelManager, built from the container's setOf lookup of RemoteModelManager.RemoteModelManagerRegistration.
 */
public final class SetBindingFactory implements ComponentFactory {
    public static final SetBindingFactory INSTANCE = new SetBindingFactory();

    public SetBindingFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return new RemoteModelManager(container.setOf(RemoteModelManager.RemoteModelManagerRegistration.class));
    }
}
