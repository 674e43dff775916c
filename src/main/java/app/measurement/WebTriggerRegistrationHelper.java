/*
 * Provides a static initialize entry point; calling it has no effect.
 */
package app.measurement;

public final class WebTriggerRegistrationHelper {
    public static void initialize() {
    }
}
