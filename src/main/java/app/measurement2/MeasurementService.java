/*
 * Binder interface for the calls made to the measurement service, implemented on the client side
 * by MeasurementServiceProxy. Most methods identify the calling app with AppMetadata. The ByOrigin
 * variants and sendEventForBytes take a plain app id instead.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementService extends IInterface {
    void uploadEvent(EventParcel event, AppMetadata metadata);

    void setConditionalProperty(ConditionalProperty property, AppMetadata metadata);

    void setUserProperty(UserProperty property, AppMetadata metadata);

    /**
     * Returns the raw bytes the service produces for the event, keyed by app id alone.
     */
    byte[] sendEventForBytes(EventParcel event, String appId);

    List<UserProperty> getUserProperties(String origin, String name, boolean includeInternal, AppMetadata metadata);

    List<ConditionalProperty> getConditionalProperties(String origin, String name, AppMetadata metadata);

    void resetData(AppMetadata metadata);

    void startUpload(AppMetadata metadata);

    String getAppInstanceId(AppMetadata metadata);

    AppMetadataResult getAppMetadata(AppMetadata metadata);

    List getTriggerUris(Bundle params, AppMetadata metadata);

    void setConsentDefaults(Bundle params, AppMetadata metadata);

    /**
     * Like getUserProperties, but scoped by an explicit app id rather than AppMetadata.
     */
    List<UserProperty> getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeInternal);

    void registerApp(AppMetadata metadata);

    void unregisterApp(AppMetadata metadata);

    void logEventAt(long timestamp, String name, String origin, String appId);

    List<ConditionalProperty> getConditionalPropertiesByOrigin(String appId, String origin, String name);
}
