/*
 * Screen state with no fields of its own, shared through INSTANCE.
 */
package app.swap.confirmation;

public final class DangerWarningState extends ScreenState {
    public static final DangerWarningState INSTANCE = new DangerWarningState();
}
