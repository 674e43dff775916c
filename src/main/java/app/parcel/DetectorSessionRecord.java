/*
 * Mutable record pairing DetectorSettings with a session count and SessionState.
 */
package app.parcel;

public final class DetectorSessionRecord {
    public DetectorSettings config;
    public Integer sessionCount;
    public SessionState sessionState;
}
