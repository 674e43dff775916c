/*
 * Backoff policy whose delay doubles with each failed attempt, starting at one second and capped
 * at ten seconds.
 */
package backoff;

public final class ExponentialBackoff implements BackoffPolicy {

    @Override
    public final long delayMillis(int consecutiveFailedAttempts) {
        // The delay is 1000 × 2^n, capped at 10000: n=3 gives 8000, and n=4 gives 10000.
        return (long) Math.min(MAX_DELAY_IN_MILLIS, MIN_DELAY_IN_MILLIS * Math.pow(BACKOFF_FACTOR, consecutiveFailedAttempts));
    }

    private static final double BACKOFF_FACTOR = 2;
    private static final long MIN_DELAY_IN_MILLIS = 1000;
    private static final long MAX_DELAY_IN_MILLIS = (long) 10e3;
}
