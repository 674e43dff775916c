/*
 * Immutable nonce-editing state that holds a default nonce value and two flags: whether the button
 * is enabled and whether a custom nonce is in use. Instances are compared by value.
 */
package nonce;

public final class EditNonceState {

    public final long defaultNonce;
    public final boolean isButtonEnabled;
    public final boolean isNonceCustom;

    public EditNonceState(long defaultNonce, boolean isButtonEnabled, boolean isNonceCustom) {
        this.defaultNonce = defaultNonce;
        this.isButtonEnabled = isButtonEnabled;
        this.isNonceCustom = isNonceCustom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof is enough here because the class is final, which keeps equals symmetric.
        if (!(obj instanceof EditNonceState)) return false;
        EditNonceState other = (EditNonceState) obj;
        if (this.defaultNonce != other.defaultNonce) return false;
        if (this.isButtonEnabled != other.isButtonEnabled) return false;
        return this.isNonceCustom == other.isNonceCustom;
    }

    @Override
    public final int hashCode() {
        long defaultNonce = this.defaultNonce;
        // Mixes the long's high and low halves as Long.hashCode does, then chains the fields with
        // factor 31 using 1231 for true and 1237 for false. Example: nonce 5, enabled true, custom
        // false gives (5*31+1231)*31+1237 = 44203.
        return (this.isNonceCustom ? 1231 : 1237) + (((((int) (defaultNonce ^ (defaultNonce >>> 32))) * 31) + (this.isButtonEnabled ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        return "EditNonceUIState(defaultNonce=" + this.defaultNonce + ", isButtonEnabled=" + this.isButtonEnabled + ", isNonceCustom=" + this.isNonceCustom + ")";
    }
}
