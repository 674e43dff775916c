/*
 * Holds a barcode result as one int format and three strings, and writes them into a parcel as
 * fields 1 to 4 inside one object block.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelableBase;
import writing.ParcelWriter;

public final class DetectionResultParcel extends ParcelableBase {
    public static final Parcelable.Creator<DetectionResultParcel> CREATOR = new DetectionResultParcelCreator();
    public final int format;
    public final String rawValue;
    public final String displayValue;
    public final String valueType;

    public DetectionResultParcel(int i, String str, String str2, String str3) {
        this.format = i;
        this.rawValue = str;
        this.displayValue = str2;
        this.valueType = str3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObject receives the start position returned by beginObject, so every field write
        // must sit between these two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // The int field gets an explicit header with 1 and 4 before its raw value, while the three
        // strings go through writeString with field numbers 2, 3 and 4.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.format);
        ParcelWriter.writeString(parcel, 2, this.rawValue);
        ParcelWriter.writeString(parcel, 3, this.displayValue);
        ParcelWriter.writeString(parcel, 4, this.valueType);
        ParcelWriter.finishObject(parcel, start);
    }
}
