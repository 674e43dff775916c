package app.di.factories;

import ui.f_2;
import ui.z_2;

/**
 * Factory for cl.b_2; cl.a_2 must resolve first, which starts the cleaner thread.
 */
public final class BufferFactory implements f_2 {
    public static final BufferFactory INSTANCE = new BufferFactory();

    public BufferFactory() {
    }

    @Override
    public final Object a(z_2 container) {
        // resolved only to require the dependency
        container.a(cl.a_2.class);
        return new cl.b_2();
    }
}
