/*
 * Holds a latitude and longitude pair of doubles and writes them into a parcel as fields 1 and 2
 * inside one object block.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelableBase;
import writing.ParcelWriter;

public final class LatLngParcel extends ParcelableBase {
    public static final Parcelable.Creator<LatLngParcel> CREATOR = new LatLngParcelCreator();
    public final double latitude;
    public final double longitude;

    public LatLngParcel(double d, double d2) {
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Both headers pair their field number with 8; latitude is written as field 1 and
        // longitude as field 2.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeDouble(this.latitude);
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(this.longitude);
        ParcelWriter.finishObject(parcel, start);
    }
}
