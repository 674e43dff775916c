/*
 * Reset state shared through INSTANCE; warning stays NO_WARNING.
 */
package fusion.confirmation;

public final class Reset extends ConfirmationState {
    public static final Reset INSTANCE =
            new Reset();
}
