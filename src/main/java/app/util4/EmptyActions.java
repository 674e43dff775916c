/*
 * Holds one static method that does nothing when it is called.
 */
package app.util4;

public final class EmptyActions {
    // Does nothing.
    public static void doNothing() {
    }
}
