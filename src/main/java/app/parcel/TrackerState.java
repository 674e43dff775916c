/*
 * Mutable holder for a tracker config, an enabled flag, session state and two result references.
 */
package app.parcel;

public final class TrackerState {
    public TrackerConfig config;
    public Boolean enabled;
    public ClientInfoData sessionState;
    public AccountRef pendingResults;
    public AccountRef lastResults;
}
