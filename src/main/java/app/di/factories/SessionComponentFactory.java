package app.di.factories;

import ui.f_2;
import ui.z_2;

/**
 * Factory for the dl.b_2 component, which is created only after cl.g_2 is resolved.
 */
public final class SessionComponentFactory implements f_2 {
    public static final SessionComponentFactory INSTANCE = new SessionComponentFactory();

    public SessionComponentFactory() {
    }

    @Override
    public final Object a(z_2 container) {
        // resolved only to require the dependency
        container.a(cl.g_2.class);
        // A new instance is built on every call; nothing is cached here.
        return new dl.b_2();
    }
}
