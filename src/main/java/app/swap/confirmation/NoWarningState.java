/*
 * Screen state with no fields of its own, shared through INSTANCE.
 */
package app.swap.confirmation;

public final class NoWarningState extends ScreenState {
    public static final NoWarningState INSTANCE = new NoWarningState();
}
