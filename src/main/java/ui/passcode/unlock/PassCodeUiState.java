/*
 * Abstract base for passcode states that stores a warning flag set once through the constructor.
 */
package ui.passcode.unlock;

public abstract class PassCodeUiState {
    public final boolean warning;

    public PassCodeUiState(boolean isWarning) {
        this.warning = isWarning;
    }

    public boolean getWarning() {
        return this.warning;
    }
}
