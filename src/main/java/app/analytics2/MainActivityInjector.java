/*
 * Injection entry point cast from the main activity's generated component.
 */
package app.analytics2;

public interface MainActivityInjector {

    void inject();
}
