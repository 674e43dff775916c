/*
 * Provides a static register entry point; calling it has no effect.
 */
package app.measurement;

public final class AppSourceRegistrationHelper {
    public static void register() {
    }
}
