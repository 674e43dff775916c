/*
 * Binder transaction handler. For each transaction code, f(code, data, reply) reads that code's
 * arguments from data in a fixed order, calls the matching method on this object cast to
 * AppService, and writes any result to reply. Every handled code writes writeNoException before
 * any result and returns true. Codes 3, 8, 22, 23 and all others fall to default and return false.
 * The class is abstract and casts itself to AppService in every case, so a concrete subclass that
 * is not an AppService throws ClassCastException on the first handled call.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Binder stub that unmarshals {@link MeasurementService} calls and dispatches them to {@link AppService}.
 */
public abstract class MeasurementServiceStub extends com.google.android.gms.internal.measurement.w0_2 implements MeasurementService {

  public MeasurementServiceStub(String typeDescriptor) {
    super(typeDescriptor);
  }

  @Override
  public final boolean f(int code, Parcel data, Parcel reply) {

    // Read only by case 7; cases 14 and 15 keep their flags in their own locals.
    boolean includeInternalUserProperties = false;

    // Within each case the reads must follow the order the sender wrote the fields, because Parcel
    // reads are positional and one misplaced read shifts every field after it; v0_2.d(data) always
    // follows the last read.
    switch (code) {
      case 1:
        EventParcel event =
            com.google.android.gms.internal.measurement.v0_2.a(data, EventParcel.CREATOR);
        AppMetadata app =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        // The event is read before the app, and uploadEvent receives them in that same order.
        com.google.android.gms.internal.measurement.v0_2.d(data);
        ((AppService) this).uploadEvent(event, app);
        reply.writeNoException();
        return true;
      case 2:
        UserPropertyParcel userProperty =
            com.google.android.gms.internal.measurement.v0_2.a(
                data, UserPropertyParcel.CREATOR);
        AppMetadata userPropertyApp =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        ((AppService) this).setUserProperty(userProperty, userPropertyApp);
        reply.writeNoException();
        return true;
      case 4:
        AppMetadata startUpApp =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        ((AppService) this).startUpload(startUpApp);
        reply.writeNoException();
        return true;
      case 5:
        EventParcel eventWithOrigin =
            com.google.android.gms.internal.measurement.v0_2.a(data, EventParcel.CREATOR);
        // After the event come two plain strings, origin and then app id, read in that order.
        String originWithEvent = data.readString();
        String appIdWithEvent = data.readString();
        com.google.android.gms.internal.measurement.v0_2.d(data);
        ((AppService) this).uploadEventWithOrigin(eventWithOrigin, originWithEvent, appIdWithEvent);
        reply.writeNoException();
        return true;
      case 6:
        AppMetadata registerApp =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        ((AppService) this).registerApp(registerApp);
        reply.writeNoException();
        return true;
      case 7:
        AppMetadata userPropertiesApp =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        // Any non-zero int counts as true; with 0, reserved-name properties are dropped in the
        // loop below.
        includeInternalUserProperties = data.readInt() != 0;
        com.google.android.gms.internal.measurement.v0_2.d(data);
        AppService service = (AppService) this;
        // The app is validated first, and a null appId is rejected before any query is submitted.
        service.validateApp(userPropertiesApp);
        String appId = userPropertiesApp.appId;
        Preconditions.checkNotNull(appId);
        AppMeasurement measurement = service.measurement;
        // The query runs on the measurement scheduler, and this binder thread blocks in task.get()
        // until it finishes.
        FutureTask task = measurement.getScheduler().submit(new UserPropertiesQueryTask(service, appId));
        ArrayList<UserPropertyParcel> userProperties;
        try {
          List<UserPropertyEntity> entities = (List<UserPropertyEntity>) task.get();
          // Sized to the entity count; filtering can leave it shorter. For example, entities
          // [reserved, plain] with the flag false give a one-item list.
          userProperties = new ArrayList<>(entities.size());
          for (UserPropertyEntity entity : entities) {
            // Internal properties are only returned when explicitly requested.
            if (!includeInternalUserProperties && EventUtils.isReservedName(entity.name)) {
              continue;
            }
            userProperties.add(new UserPropertyParcel(entity));
          }
        } catch (InterruptedException | ExecutionException e) {
          MeasurementLogger logger = measurement.getLogger();
          LogValue loggedAppId = MeasurementLogger.wrapAppId(appId);
          logger.error.logWithValues(loggedAppId, e, "Failed to get user properties. appId");
          // After logging with the wrapped app id, a null list is written, which
          // Parcel.writeTypedList encodes as length -1 instead of an empty list.
          userProperties = null;
        }
        reply.writeNoException();
        reply.writeTypedList(userProperties);
        return true;
      case 9:
        EventParcel eventSendByBytes =
            com.google.android.gms.internal.measurement.v0_2.a(data, EventParcel.CREATOR);
        String appIdSendByBytes = data.readString();
        com.google.android.gms.internal.measurement.v0_2.d(data);
        // The returned bytes go out after writeNoException; Parcel.writeByteArray writes length -1
        // when they are null.
        byte[] eventSentBytes = ((AppService) this).sendEventForBytes(eventSendByBytes, appIdSendByBytes);
        reply.writeNoException();
        reply.writeByteArray(eventSentBytes);
        return true;
      case 10:
        // Only plain values here, a long then three strings, passed to logEventAt in the order
        // they are read.
        long timestamp = data.readLong();
        String firebaseSource = data.readString();
        String logEventName = data.readString();
        String packageName = data.readString();
        com.google.android.gms.internal.measurement.v0_2.d(data);
        ((AppService) this).logEventAt(timestamp, firebaseSource, logEventName, packageName);
        reply.writeNoException();
        return true;
      case 11:
        AppMetadata appInstanceIdApp =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        String appInstanceId = ((AppService) this).getAppInstanceId(appInstanceIdApp);
        reply.writeNoException();
        // Parcel.writeString accepts null, so a missing instance id reaches the caller as a null
        // string.
        reply.writeString(appInstanceId);
        return true;
      case 12:
        ConditionalUserProperty conditionalToken =
            com.google.android.gms.internal.measurement.v0_2.a(
                data, ConditionalUserProperty.CREATOR);
        AppMetadata appToken =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        ((AppService) this).setConditionalProperty(conditionalToken, appToken);
        reply.writeNoException();
        return true;
      case 13:
        ConditionalUserProperty conditionalUserProperty =
            com.google.android.gms.internal.measurement.v0_2.a(
                data, ConditionalUserProperty.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        AppService conditionalService = (AppService) this;
        // No AppMetadata is read for this code, so the property itself must be non-null, hold a
        // non-null property and a non-empty appId, and the caller is checked against that appId
        // before any work is queued.
        Preconditions.checkNotNull(conditionalUserProperty);
        Preconditions.checkNotNull(conditionalUserProperty.property);
        Preconditions.checkNotEmpty(conditionalUserProperty.appId);
        conditionalService.validateCaller(conditionalUserProperty.appId, true);
        // A new ConditionalUserProperty built from the received one goes to the worker, and the
        // reply is written without waiting for that task.
        ConditionalUserProperty propertyCopy = new ConditionalUserProperty(conditionalUserProperty);
        conditionalService.runOnWorker(new ConditionalPropertyTask(conditionalService, propertyCopy));
        reply.writeNoException();
        return true;
      case 14:
        String appIdWithUserProperties = data.readString();
        String nameWithUserProperties = data.readString();
        ClassLoader classLoader = com.google.android.gms.internal.measurement.v0_2.a;
        // The flag sits between the two strings and the AppMetadata in the parcel, so moving this
        // read would corrupt the AppMetadata read.
        boolean shouldIncludeInternalUserProperties = data.readInt() != 0;
        AppMetadata appTokenWithUserProperties =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        List<UserPropertyParcel> properties =
            ((AppService) this).getUserProperties(
                appIdWithUserProperties,
                nameWithUserProperties,
                shouldIncludeInternalUserProperties,
                appTokenWithUserProperties);
        reply.writeNoException();
        reply.writeTypedList(properties);
        return true;
      case 15:
        String originForUserProperties = data.readString();
        String nameForUserProperties = data.readString();
        String appIdForUserProperties = data.readString();
        ClassLoader originClassLoader = com.google.android.gms.internal.measurement.v0_2.a;
        // The flag comes last, after the three strings, and no AppMetadata is read for this
        // lookup.
        boolean shouldIncludeUserPropertiesForInternal = data.readInt() != 0;
        com.google.android.gms.internal.measurement.v0_2.d(data);
        List<UserPropertyParcel> propertiesForInternal =
            ((AppService) this).getUserPropertiesByOrigin(
                originForUserProperties,
                nameForUserProperties,
                appIdForUserProperties,
                shouldIncludeUserPropertiesForInternal);
        reply.writeNoException();
        reply.writeTypedList(propertiesForInternal);
        return true;
      case 16:
        // App id and name strings come first and the AppMetadata last; the by-origin form in case
        // 17 reads three strings and no AppMetadata.
        String appIdWithConditionalProperties = data.readString();
        String nameWithConditionalProperties = data.readString();
        AppMetadata appTokenWithConditionalProperties =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        List<ConditionalUserProperty> targeting =
            ((AppService) this).getConditionalProperties(
                appIdWithConditionalProperties,
                nameWithConditionalProperties,
                appTokenWithConditionalProperties);
        reply.writeNoException();
        reply.writeTypedList(targeting);
        return true;
      case 17:
        String originWithConditionalProperties = data.readString();
        String appIdWithForConditionalProperties = data.readString();
        String nameWithForConditionalProperties = data.readString();
        com.google.android.gms.internal.measurement.v0_2.d(data);
        List<ConditionalUserProperty> conditionalProperties =
            ((AppService) this).getConditionalPropertiesByOrigin(
                originWithConditionalProperties,
                appIdWithForConditionalProperties,
                nameWithForConditionalProperties);
        reply.writeNoException();
        reply.writeTypedList(conditionalProperties);
        return true;
      case 18:
        AppMetadata resetApp =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        ((AppService) this).resetData(resetApp);
        reply.writeNoException();
        return true;
      case 19:
        // The consent Bundle comes before the AppMetadata in the parcel; case 24 uses the reverse
        // order.
        Bundle consentDefaults =
            com.google.android.gms.internal.measurement.v0_2.a(data, Bundle.CREATOR);
        AppMetadata consentDefaultApp =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        ((AppService) this).setConsentDefaults(consentDefaults, consentDefaultApp);
        reply.writeNoException();
        return true;
      case 20:
        AppMetadata unregisterApp =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        ((AppService) this).unregisterApp(unregisterApp);
        reply.writeNoException();
        return true;
      case 21:
        AppMetadata getAppMetadataApp =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        AppInfoParcel metadata = ((AppService) this).getAppMetadata(getAppMetadataApp);
        reply.writeNoException();
        // An int presence flag precedes the optional value: 0 with no body for null, otherwise 1
        // followed by the metadata written with Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
        if (metadata == null) {
          reply.writeInt(0);
        } else {
          reply.writeInt(1);
          metadata.writeToParcel(reply, 1);
        }
        return true;
      case 24:
        AppMetadata getTriggerUrisApp =
            com.google.android.gms.internal.measurement.v0_2.a(data, AppMetadata.CREATOR);
        // The Bundle is read after the AppMetadata, yet getTriggerUris takes params as its first
        // argument.
        Bundle params = com.google.android.gms.internal.measurement.v0_2.a(data, Bundle.CREATOR);
        com.google.android.gms.internal.measurement.v0_2.d(data);
        List triggerUris = ((AppService) this).getTriggerUris(params, getTriggerUrisApp);
        reply.writeNoException();
        reply.writeTypedList(triggerUris);
        return true;
      default:
        // Codes with no case above are reported as unhandled, and nothing is read from or written
        // to the parcels.
        return false;
    }
  }
}
