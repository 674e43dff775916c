package app.di3;

/**
 * A service component that can also inject the application, because it implements AppInjector.
 */
public abstract class ServiceComponentBase implements
    ep.a_2.a_3,
    hp.c_2.a_2,
    kp.a_2,
    AppInjector {
}
