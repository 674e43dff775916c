/*
 * Error state carrying a text message; warning starts at NO_WARNING.
 */
package fusion.confirmation;

public final class TextErrorState extends ConfirmationState {

    public final String message;

    public TextErrorState(String message) {
        this.message = message;
    }
}
