/*
 * Supplies bl.c_2.a_2, giving it the container's provider for al.a_2, the type LogFactory creates,
 * instead of a resolved instance.
 */
package app.di.factories;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class ResultBindingFactory implements ComponentFactory {
    public static final ResultBindingFactory INSTANCE = new ResultBindingFactory();

    public ResultBindingFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return new bl.c_2.a_2(container.getProvider(al.a_2.class));
    }
}
