/*
 * Immutable passcode state for a countdown that holds the current seconds, the total seconds and
 * the warning flag, compared by value.
 */
package ui.passcode.unlock;

public final class CountdownUiState extends PassCodeUiState {
    /**
     * Duplicates the superclass flag; the overridden getWarning returns this copy.
     */
    public final boolean warning;
    public final int seconds;
    public final int totalSeconds;

    /**
     * The warning flag comes second and totalSeconds last, so the two ints are not adjacent in the
     * call.
     */
    public CountdownUiState(int seconds, boolean isWarning, int totalSeconds) {
        super(isWarning);
        this.seconds = seconds;
        this.totalSeconds = totalSeconds;
        this.warning = isWarning;
    }

    @Override
    public final boolean getWarning() {
        return this.warning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CountdownUiState)) return false;
        CountdownUiState other = (CountdownUiState) obj;
        if (this.seconds != other.seconds) return false;
        if (this.totalSeconds != other.totalSeconds) return false;
        return this.warning == other.warning;
    }

    @Override
    public final int hashCode() {
        // Example: seconds 10, total 30, warning false gives 1237 + (10*31 + 30) * 31 = 11777.
        return (this.warning ? 1231 : 1237) + (((this.seconds * 31) + this.totalSeconds) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PassCodePassWaitingState(seconds=");
        sb.append(this.seconds);
        sb.append(", totalSeconds=");
        sb.append(this.totalSeconds);
        sb.append(", isWarning=");
        sb.append(this.warning);
        sb.append(")");
        return sb.toString();
    }
}
