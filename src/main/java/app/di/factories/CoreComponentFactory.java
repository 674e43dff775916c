package app.di.factories;

import ui.f_2;
import ui.z_2;

/**
 * Factory that builds a fresh cl.h_2 without resolving any dependencies.
 */
public final class CoreComponentFactory implements f_2 {
    public static final CoreComponentFactory INSTANCE = new CoreComponentFactory();

    public CoreComponentFactory() {
    }

    @Override
    public final Object a(z_2 container) {
        return new cl.h_2();
    }
}
