/*
 * Warning-free state shared through INSTANCE; warning stays NO_WARNING.
 */
package fusion.confirmation;

public final class NoWarningState extends ConfirmationState {
    public static final NoWarningState INSTANCE =
            new NoWarningState();
}
