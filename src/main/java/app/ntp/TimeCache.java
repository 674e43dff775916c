package app.ntp;

/**
 * Stores one time snapshot; get may return null when nothing is stored.
 */
public interface TimeCache {
    TimeSync.Snapshot get();

    void save(TimeSync.Snapshot snapshot);

    void clear();
}
