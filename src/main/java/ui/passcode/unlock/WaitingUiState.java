/*
 * Immutable passcode waiting state that holds the current seconds and the warning flag, with the
 * total fixed at construction.
 */
package ui.passcode.unlock;

public final class WaitingUiState extends PassCodeUiState {
    /**
     * Shadows the superclass flag with the same value; getWarning reads this copy.
     */
    public final boolean warning;
    public final int seconds;
    public final int totalSeconds;

    public WaitingUiState(int seconds, boolean isWarning) {
        super(isWarning);
        this.seconds = seconds;
        // Always 30, so two instances differ only in seconds and warning, yet the total still
        // takes part in equals and hashCode.
        this.totalSeconds = 30;
        this.warning = isWarning;
    }

    @Override
    public final boolean getWarning() {
        return this.warning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WaitingUiState)) return false;
        WaitingUiState other = (WaitingUiState) obj;
        if (this.seconds != other.seconds) return false;
        if (this.totalSeconds != other.totalSeconds) return false;
        return this.warning == other.warning;
    }

    @Override
    public final int hashCode() {
        // Example: seconds 5, warning true gives 1231 + (5*31 + 30) * 31 = 6966; it uses the same
        // formula as CountdownUiState, but instanceof keeps the two types unequal.
        return (this.warning ? 1231 : 1237) + (((this.seconds * 31) + this.totalSeconds) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PassCodeBiometryWaitingState(seconds=");
        sb.append(this.seconds);
        sb.append(", totalSeconds=");
        sb.append(this.totalSeconds);
        sb.append(", isWarning=");
        sb.append(this.warning);
        sb.append(")");
        return sb.toString();
    }
}
