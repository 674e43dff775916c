/*
 * Immutable passcode state that holds only the warning flag, compared by value.
 */
package ui.passcode.unlock;

public final class IdleUiState extends PassCodeUiState {

    public final boolean warning;

    public IdleUiState(boolean isWarning) {
        super(isWarning);
        this.warning = isWarning;
    }

    @Override
    public final boolean getWarning() {
        return this.warning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IdleUiState)) return false;
        IdleUiState other = (IdleUiState) obj;
        // Equality rests on the flag alone, so only two distinct values exist, and each hash
        // matches Boolean.hashCode of its flag.
        return this.warning == other.warning;
    }

    @Override
    public final int hashCode() {
        return this.warning ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PassCodeDefaultState(isWarning=");
        sb.append(this.warning);
        sb.append(")");
        return sb.toString();
    }
}
