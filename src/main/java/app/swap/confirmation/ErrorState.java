/*
 * Screen state carrying one string value, fixed at construction.
 */
package app.swap.confirmation;

public final class ErrorState extends ScreenState {
    public final String value;

    public ErrorState(String value) {
        this.value = value;
    }
}
