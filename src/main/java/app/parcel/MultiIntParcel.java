/*
 * Parcelable record of four ints and a long timestamp. It is written as safe-parcel fields 2 to 6,
 * in the order MultiIntCreator reads them back: code, flags, limit, timestamp, priority.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MultiIntParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<MultiIntParcel> CREATOR = new MultiIntCreator();

    /**
     * Unlike the other fields, code is not final and can change after construction, so a later
     * writeToParcel sends its current value.
     */
    public int code;

    public final int flags;

    public final int limit;

    public final long timestamp;

    public final int priority;

    public MultiIntParcel(
            long timestamp,
            int code,
            int flags,
            int limit,
            int priority) {
        this.code = code;
        this.flags = flags;
        this.limit = limit;
        this.timestamp = timestamp;
        this.priority = priority;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int writeFlags) {
        // 20293 is the safe-parcel object header magic
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        int code = this.code;
        SafeParcelWriter.writeInt(parcel, 2, code);
        int flags = this.flags;
        SafeParcelWriter.writeInt(parcel, 3, flags);
        int limit = this.limit;
        SafeParcelWriter.writeInt(parcel, 4, limit);
        long timestamp = this.timestamp;
        SafeParcelWriter.writeLong(parcel, 5, timestamp);
        int priority = this.priority;
        SafeParcelWriter.writeInt(parcel, 6, priority);
        // Patches the size into the header opened above so that readers can find where this object
        // ends.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
