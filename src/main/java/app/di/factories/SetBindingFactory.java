package app.di.factories;

import ui.f_2;
import ui.z_2;

/**
 * Factory for bl.c_2, built from the container's h lookup of bl.c_2.a_2.
 */
public final class SetBindingFactory implements f_2 {
    public static final SetBindingFactory INSTANCE = new SetBindingFactory();

    public SetBindingFactory() {
    }

    @Override
    public final Object a(z_2 container) {
        return new bl.c_2(container.h(bl.c_2.a_2.class));
    }
}
