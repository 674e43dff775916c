/*
 * Rebuilds a MultiIntParcel from a safe-parcel stream, reading ints from fields 2, 3, 4 and 6 and
 * a long from field 5 up to the header's end position. Missing fields default to 0, and unknown
 * ids are skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public final class MultiIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        int flags = 0;
        int limit = 0;
        int priority = 0;
        long timestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            // In the chain below, id 5 is the long timestamp, id 6 is priority, and any other
            // unmatched id is skipped.
            if (fieldId == 2) {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                flags = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 4) {
                limit = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 5) {
                if (fieldId != 6) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    priority = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                timestamp = SafeParcelReader.readLong(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes timestamp first, unlike the order of the field ids.
        return new MultiIntParcel(timestamp, code, flags, limit, priority);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MultiIntParcel[size];
    }
}
