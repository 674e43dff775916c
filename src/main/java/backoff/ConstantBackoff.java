/*
 * Backoff policy that returns the same delay whatever the number of failed attempts.
 */
package backoff;

public final class ConstantBackoff implements BackoffPolicy {

    public ConstantBackoff(final long durationMillis) {
        this.durationMillis = durationMillis;
        // Zero or negative durations throw IllegalArgumentException, so a constructed instance
        // always yields a positive delay.
        if (durationMillis <= 0) {
            String message = "durationMillis, " + durationMillis + ", must be positive";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final long delayMillis(int consecutiveFailedAttempts) {
        return durationMillis;
    }

    public final long durationMillis;
}
