package app.di.factories;

import ui.f_2;
import ui.z_2;

/**
 * Factory for cl.d_2, built from the container's f lookup of cl.h_2.
 */
public final class CacheFactory implements f_2 {
    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
    }

    @Override
    public final Object a(z_2 container) {
        return new cl.d_2(container.f(cl.h_2.class));
    }
}
