/*
 * Takes a snapshot of six settings from a ComponentHolder into final fields, so later changes to
 * the holder do not reach an existing DetectorConfig; fallbackConfig is always null.
 */
package app.parcel;

public final class DetectorConfig {
    public final SettingsSnapshot detectorOptions;
    public final DetectionEventType frameFormat;
    public final CardType cameraSettings;
    public final Model trackingConfig;
    public final ZoomConfig zoomConfig;
    public final ErrorPolicy errorPolicy;
    public final FallbackConfig fallbackConfig;

    public DetectorConfig(ComponentHolder componentHolder) {
        // A null componentHolder throws NullPointerException on this first read.
        this.detectorOptions = componentHolder.detectorOptions;
        this.frameFormat = componentHolder.frameFormat;
        this.cameraSettings = componentHolder.cameraSettings;
        this.trackingConfig = componentHolder.trackingConfig;
        this.zoomConfig = componentHolder.zoomConfig;
        this.errorPolicy = componentHolder.errorPolicy;
        componentHolder.getClass();
        this.fallbackConfig = null;
    }
}
