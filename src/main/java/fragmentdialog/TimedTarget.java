/*
 * Immutable pairing of a loading target with an id and timestamp.
 */
package fragmentdialog;

public final class TimedTarget {
    public final int id;
    public final LoadingTarget target;
    public final long timestamp;

    /**
     * Takes the timestamp before the target, unlike the field order.
     */
    public TimedTarget(int id, long timestamp, LoadingTarget loadingTarget) {
        this.id = id;
        this.target = loadingTarget;
        this.timestamp = timestamp;
    }
}
