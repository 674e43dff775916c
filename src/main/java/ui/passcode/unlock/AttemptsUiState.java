/*
 * Immutable passcode state that holds the remaining attempt count, a biometry-ban flag and the
 * warning flag, with value equality over all three.
 */
package ui.passcode.unlock;

public final class AttemptsUiState extends PassCodeUiState {
    /**
     * Shadows the superclass field and holds the same value; the overridden getWarning reads this
     * copy.
     */
    public final boolean warning;
    public final int triesLeftCount;
    public final boolean isBiometryBanned;

    /**
     * Argument order is tries count, ban flag, then warning, which differs from the field
     * declaration order.
     */
    public AttemptsUiState(int triesLeftCount, boolean isBiometryBanned, boolean isWarning) {
        super(isWarning);
        this.triesLeftCount = triesLeftCount;
        this.isBiometryBanned = isBiometryBanned;
        this.warning = isWarning;
    }

    @Override
    public final boolean getWarning() {
        return this.warning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AttemptsUiState)) return false;
        AttemptsUiState other = (AttemptsUiState) obj;
        if (this.triesLeftCount != other.triesLeftCount) return false;
        if (this.isBiometryBanned != other.isBiometryBanned) return false;
        return this.warning == other.warning;
    }

    @Override
    public final int hashCode() {
        // Example: 3 tries, not banned, warning true gives (1237 + 3*31) * 31 + 1231 = 42461.
        return (((this.isBiometryBanned ? 1231 : 1237) + (this.triesLeftCount * 31)) * 31) + (this.warning ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PassCodeTriesState(triesLeftCount=");
        sb.append(this.triesLeftCount);
        sb.append(", isBiometryBanned=");
        sb.append(this.isBiometryBanned);
        sb.append(", isWarning=");
        sb.append(this.warning);
        sb.append(")");
        return sb.toString();
    }
}
