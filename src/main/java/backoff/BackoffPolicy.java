package backoff;

/**
 * Strategy for how long to wait before the next retry after failures.
 */
public interface BackoffPolicy {

    /**
     * Returns a delay in milliseconds.
     *
     * @param consecutiveFailedAttempts is the number of consecutive failed attempts.
     * @return delay in milliseconds.
     */
    long delayMillis(int consecutiveFailedAttempts);

}
