/*
 * Carries a frame's four int edges and a long timestamp, and writes them into a parcel as fields 1
 * to 5 inside one object block.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelableBase;
import writing.ParcelWriter;

public final class FrameMetadataParcel extends ParcelableBase {
    public static final Parcelable.Creator<FrameMetadataParcel> CREATOR = new FrameMetadataParcelCreator();
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final long timestampMillis;

    /**
     * The timestamp is the first constructor argument but is written last, as field 5, so argument
     * order differs from field order.
     */
    public FrameMetadataParcel(long j, int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
        this.timestampMillis = j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Each value gets its own header just before it: 4 goes with every int and 8 with the
        // long, in the order left, top, right, bottom, timestamp.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.left);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.top);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.right);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.bottom);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestampMillis);
        ParcelWriter.finishObject(parcel, start);
    }
}
