/*
 * Connection error state whose only data is whether a retry is allowed.
 */
package allenix;

public final class WcConnectStateError extends WcConnectState {
    public final boolean canRetry;

    public WcConnectStateError(boolean canRetry) {
        this.canRetry = canRetry;
    }

    /**
     * Two errors are equal exactly when their canRetry flags match, so they behave as value
     * objects.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WcConnectStateError)) {
            return false;
        }
        WcConnectStateError wcConnectStateError = (WcConnectStateError) other;
        return canRetry == wcConnectStateError.canRetry;
    }

    @Override
    public final int hashCode() {
        // These are the values Boolean.hashCode gives for true and false, which keeps the hash
        // consistent with equals.
        return canRetry ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "WcConnectStateError(canRetry=" + canRetry + ")";
    }
}
