/*
 * Client-side proxy that sends MeasurementService calls over an IBinder under the interface
 * descriptor given to the base class. Each method takes a fresh parcel, writes its arguments in a
 * fixed order and sends it with its own transaction code. The service must read the arguments in
 * that same order for that code. Methods without a result use transactOneway and read nothing
 * back. The rest use transactAndRead, decode the reply and recycle it before returning.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.v0_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends jf.BinderProxyBase implements MeasurementService {
    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor string must match the one the service side checks, or transactions are
        // not matched to this interface.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final void setConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        Parcel data = obtainParcel();
        v0_2.c(data, property);
        v0_2.c(data, metadata);
        // No reply parcel is read for this call, so nothing comes back to the caller.
        transactOneway(data, 12);
    }

    @Override
    public final void setConsentDefaults(Bundle params, AppMetadata metadata) {
        Parcel data = obtainParcel();
        v0_2.c(data, params);
        v0_2.c(data, metadata);
        transactOneway(data, 19);
    }

    @Override
    public final void setUserProperty(UserProperty property, AppMetadata metadata) {
        Parcel data = obtainParcel();
        v0_2.c(data, property);
        v0_2.c(data, metadata);
        transactOneway(data, 2);
    }

    @Override
    public final String getAppInstanceId(AppMetadata metadata) {
        Parcel data = obtainParcel();
        v0_2.c(data, metadata);
        // The reply holds a single string; Parcel.readString gives null when the service wrote a
        // null string.
        Parcel reply = transactAndRead(data, 11);
        String result = reply.readString();
        // The reply is recycled only after its contents are copied out, since a recycled parcel
        // may be reused.
        reply.recycle();
        return result;
    }

    @Override
    public final AppMetadataResult getAppMetadata(AppMetadata metadata) {
        Parcel data = obtainParcel();
        v0_2.c(data, metadata);
        Parcel reply = transactAndRead(data, 21);
        // The reply is decoded with AppMetadataResult.CREATOR through v0_2.a.
        AppMetadataResult result = v0_2.a(reply, AppMetadataResult.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getTriggerUris(Bundle params, AppMetadata metadata) {
        Parcel data = obtainParcel();
        // Metadata is written before params here, the reverse of the parameter order and of
        // setConsentDefaults; the service reads code 24 in this order.
        v0_2.c(data, metadata);
        v0_2.c(data, params);
        Parcel reply = transactAndRead(data, 24);
        // The list is built with EventParams.CREATOR, although the method returns a raw List.
        ArrayList<EventParams> list = reply.createTypedArrayList(EventParams.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final List<ConditionalProperty> getConditionalProperties(String origin, String name, AppMetadata metadata) {
        Parcel data = obtainParcel();
        // The two strings go first and the metadata last; passing the same values in another order
        // would misalign every field the service reads.
        data.writeString(origin);
        data.writeString(name);
        v0_2.c(data, metadata);
        Parcel reply = transactAndRead(data, 16);
        ArrayList<ConditionalProperty> list = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final List<ConditionalProperty> getConditionalPropertiesByOrigin(String appId, String origin, String name) {
        Parcel data = obtainParcel();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = transactAndRead(data, 17);
        ArrayList<ConditionalProperty> list = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final List<UserProperty> getUserProperties(String origin, String name, boolean includeInternal, AppMetadata metadata) {
        Parcel data = obtainParcel();
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = v0_2.a;
        // The boolean is sent as an int, 1 for true and 0 for false.
        data.writeInt(includeInternal ? 1 : 0);
        v0_2.c(data, metadata);
        Parcel reply = transactAndRead(data, 14);
        ArrayList<UserProperty> list = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final List<UserProperty> getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeInternal) {
        Parcel data = obtainParcel();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = v0_2.a;
        // This variant sends no metadata; the app id written first identifies the app instead.
        data.writeInt(includeInternal ? 1 : 0);
        Parcel reply = transactAndRead(data, 15);
        ArrayList<UserProperty> list = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void logEventAt(long timestamp, String name, String origin, String appId) {
        Parcel data = obtainParcel();
        // The timestamp is written as a long first, followed by the three strings; no metadata is
        // sent.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        transactOneway(data, 10);
    }

    @Override
    public final void registerApp(AppMetadata metadata) {
        Parcel data = obtainParcel();
        v0_2.c(data, metadata);
        transactOneway(data, 6);
    }

    @Override
    public final void resetData(AppMetadata metadata) {
        Parcel data = obtainParcel();
        v0_2.c(data, metadata);
        transactOneway(data, 18);
    }

    @Override
    public final byte[] sendEventForBytes(EventParcel event, String appId) {
        Parcel data = obtainParcel();
        v0_2.c(data, event);
        data.writeString(appId);
        Parcel reply = transactAndRead(data, 9);
        // Parcel.createByteArray returns null when the service wrote a null array.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void startUpload(AppMetadata metadata) {
        Parcel data = obtainParcel();
        v0_2.c(data, metadata);
        transactOneway(data, 4);
    }

    @Override
    public final void uploadEvent(EventParcel event, AppMetadata metadata) {
        Parcel data = obtainParcel();
        v0_2.c(data, event);
        v0_2.c(data, metadata);
        transactOneway(data, 1);
    }

    @Override
    public final void unregisterApp(AppMetadata metadata) {
        Parcel data = obtainParcel();
        v0_2.c(data, metadata);
        transactOneway(data, 20);
    }
}
